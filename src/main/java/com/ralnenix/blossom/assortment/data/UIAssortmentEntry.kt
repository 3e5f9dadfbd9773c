/*
 * Models a serializable tree of UI assortment entries. The sealed interfaces Parent, Labeled and
 * Icon are capabilities that each concrete entry combines: Section, Square, Wide and Text can nest
 * children, while Banner and TabContainer do not implement Parent. Any Image variant can be turned
 * into a plain Text entry through asTextEntry. That entry keeps the target, children and label but
 * drops the image.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.Serializable

@Serializable
sealed interface UIAssortmentEntry {
    @Serializable
    sealed interface Parent : UIAssortmentEntry {
        val children: List<UIAssortmentEntry>
    }

    @Serializable
    sealed interface Labeled : UIAssortmentEntry {
        /**
         * Nullable at this level so that Wide may have no label. Section, Square and Text narrow
         * it to a non-null LabelSource.
         */
        val labelSource: LabelSource?
    }

    @Serializable
    sealed interface Icon : UIAssortmentEntry

    @Serializable
    data class Section(
        override val labelSource: LabelSource,
        override val children: List<UIAssortmentEntry>,
    ) : Parent,
        Labeled

    @Serializable
    sealed interface Image : UIAssortmentEntry {
        val imageUrl: ImageSource
        val targetUrl: String
        /**
         * Returns null when the variant has nothing to use as a label. Otherwise it builds a
         * non-highlighted Text whose imageSource stays at its null default.
         */
        fun asTextEntry(): Text?

        @Serializable
        data class Square(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            override val children: List<UIAssortmentEntry>,
            override val labelSource: LabelSource,
        ) : Image,
            Parent,
            Labeled {
            // Never null here, because a Square's labelSource cannot be null.
            override fun asTextEntry() = Text(
                targetUrl = targetUrl,
                highlighted = false,
                children = children,
                labelSource = labelSource,
            )
        }

        @Serializable
        data class Wide(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            override val children: List<UIAssortmentEntry>,
            override val labelSource: LabelSource?,
        ) : Image,
            Parent,
            Labeled {
            /**
             * Yields null when this Wide has no labelSource, so callers must handle a missing text
             * form.
             */
            override fun asTextEntry() =
                labelSource?.let {
                    Text(
                        targetUrl = targetUrl,
                        highlighted = false,
                        children = children,
                        labelSource = it,
                    )
                }
        }

        @Serializable
        data class Banner(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            val title: LabelSource?,
            val subtitle: LabelSource?,
            val id: String,
        ) : Image {
            /**
             * The title becomes the label, and subtitle and id are lost. Children are empty
             * because a Banner is not a Parent.
             */
            override fun asTextEntry() =
                title?.let {
                    Text(
                        targetUrl = targetUrl,
                        highlighted = false,
                        children = emptyList(),
                        labelSource = it,
                    )
                }
        }
    }

    @Serializable
    data class TabContainer(
        val tabs: List<Tab>,
        val teaserOverride: Image? = null,
    ) : UIAssortmentEntry

    /**
     * imageSource is the only var in the hierarchy, so it can be set after construction. Changing
     * it also changes the data class's equality and hashCode.
     */
    @Serializable
    data class Text(
        val targetUrl: String,
        val highlighted: Boolean = false,
        override val children: List<UIAssortmentEntry>,
        override val labelSource: LabelSource,
        var imageSource: ImageSource? = null,
    ) : Parent,
        Labeled,
        Icon
}

/*
 * Converts API assortment entries into UI entries. Entries whose display type is "tab" are
 * gathered into one TabContainer placed first. When any tabs exist, the first "banner" entry
 * becomes that container's teaser override instead of a standalone item. The remaining entries are
 * mapped in order to banners, images, sections or text items. Children go back through the same
 * private conversion, so nested lists follow the same rules, and labels and images prefer resource
 * names over literal strings or URLs.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.ApiAssortmentImage
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource

public class ApiAssortmentEntryToUiEntryConverter {
    // Own JVM name: the public convert(apiEntries) below has the same JVM signature.
    @JvmName("convertEntries")
    private fun List<ApiAssortmentEntry>.convert(): List<UIAssortmentEntry> {
        // partition keeps the original order inside each group, so tabs and other entries stay in
        // input order.
        val (tabEntries, otherEntries) = partition { entry ->
            entry.displayType?.type == "tab"
        }
        // Example: [tab A, banner B, link C] gives TabContainer(A, teaser from B) then C; with no
        // tabs, B stays in the remaining list and is handled as a banner below.
        val bannerEntry = if (tabEntries.isNotEmpty()) {
            this.firstOrNull { it.type == "banner" }
        } else null
        // List minus removes only the first element equal to bannerEntry, so a duplicate equal
        // banner would still be mapped below.
        val remainingEntries = if (bannerEntry != null) otherEntries - bannerEntry else otherEntries

        return buildList {
            if (tabEntries.isNotEmpty()) {
                // A tab's direct children always become Text items whatever their type; only their
                // own children get the full conversion.
                val tabs = tabEntries.map { entry ->
                    Tab(
                        labelSource = entry.label(),
                        teaser = entry.image(),
                        children = entry.children.orEmpty().map { subEntry ->
                            UIAssortmentEntry.Text(
                                targetUrl = subEntry.url.orEmpty(),
                                highlighted = subEntry.displayType?.type == "highlighted",
                                children = subEntry.children?.convert().orEmpty(),
                                labelSource = subEntry.label(),
                                imageSource = subEntry.icon?.image(),
                            )
                        },
                        default = entry.displayType?.defaultSelection ?: false,
                    )
                }
                // This is null when the banner has no resolvedState, so the container gets no
                // override even though the banner was removed from the remaining list.
                val banner = bannerEntry?.bannerImage()
                add(UIAssortmentEntry.TabContainer(tabs = tabs, teaserOverride = banner))
            }

            // Branch order decides the result: a resolved banner wins, then any entry with a
            // teaser image name or URL, then sections, and everything else falls through to text.
            remainingEntries.forEach { entry ->
                val mappedEntry = when {
                    entry.type == "banner" && entry.resolvedState != null -> entry.bannerImage()
                    // image() cannot be null here, because teaser is non-null whenever either
                    // condition holds.
                    entry.teaser?.imageName != null || entry.teaser?.url != null -> entry.image()
                    entry.type == "section" -> {
                        UIAssortmentEntry.Section(
                            labelSource = entry.label(),
                            children = entry.children?.convert().orEmpty(),
                        )
                    }

                    else -> {
                        // Text entries with a null or blank label and l10n are dropped, e.g. label
                        // " " with l10n null.
                        if (entry.label.isNullOrBlank() && entry.l10n.isNullOrBlank()) null else {
                            UIAssortmentEntry.Text(
                                targetUrl = entry.url.orEmpty(),
                                highlighted = entry.displayType?.type == "highlighted",
                                children = entry.children?.convert().orEmpty(),
                                labelSource = entry.label(),
                                imageSource = entry.icon?.image(),
                            )
                        }
                    }
                }
                // Skips the nulls produced by dropped text entries.
                mappedEntry?.let { add(mappedEntry) }
            }
        }
    }

    /**
     * A styleClass of "square" gives Square; any other value, including null, gives Wide.
     */
    private fun ApiAssortmentEntry.image(): UIAssortmentEntry.Image? =
        teaser?.let { image ->
            when (image.style?.styleClass) {
                "square" -> UIAssortmentEntry.Image.Square(
                    imageUrl = image.image(),
                    targetUrl = this.url.orEmpty(),
                    children = this.children?.convert().orEmpty(),
                    labelSource = this.label(),
                )

                else -> UIAssortmentEntry.Image.Wide(
                    imageUrl = image.image(),
                    targetUrl = this.url.orEmpty(),
                    children = this.children?.convert().orEmpty(),
                    labelSource = this.label(),
                )
            }
        }

    private companion object {
        /**
         * A non-null imageName wins even if url is set; if both are null the result is a Url with
         * an empty string.
         */
        private fun ApiAssortmentImage.image(): ImageSource =
            imageName?.let { ImageSource.ResourceName(it) }
                ?: ImageSource.Url(url.orEmpty())

        /**
         * Returns null when resolvedState is missing; missing title or subtitle stay null rather
         * than empty labels.
         */
        private fun ApiAssortmentEntry.bannerImage(): UIAssortmentEntry.Image.Banner? =
            resolvedState?.let { resolvedState ->
                UIAssortmentEntry.Image.Banner(
                    imageUrl = resolvedState.imageName?.let { ImageSource.ResourceName(it) }
                        ?: ImageSource.Url(resolvedState.imageUrl.orEmpty()),
                    targetUrl = resolvedState.url.orEmpty(),
                    title = resolvedState.title?.let { LabelSource.String(it) },
                    subtitle = resolvedState.subtitle?.let { LabelSource.String(it) },
                    id = this.id.orEmpty(),
                )
            }

        /**
         * Any non-null l10n, even a blank one, becomes a resource-name label and hides the literal
         * label.
         */
        private fun ApiAssortmentEntry.label(): LabelSource =
            l10n?.let { LabelSource.ResourceName(it) }
                ?: LabelSource.String(this.label.orEmpty())
    }

    /**
     * Public entry point that delegates to the recursive private extension.
     */
    public fun convert(
        apiEntries: List<ApiAssortmentEntry>,
    ): List<UIAssortmentEntry> = apiEntries.convert()
}

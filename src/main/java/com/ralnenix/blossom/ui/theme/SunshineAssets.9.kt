package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

// Nested holders for the 24x24 icon asset definitions, each with its default drawables.
class SunshineAssets {

    /**
     * Private fields here are not exposed by _24x24, so outside code must build its own instances
     * (e.g. SunshineAssets._24x24.Checkmark()) to reach these drawables.
     */
    class _24x24 {

        /**
         * Each holder is built once when _24x24 is constructed, using every default drawable.
         */
        private val checkmark = Checkmark()
        private val closer = Closer()
        private val delivery = Delivery()
        private val fullscreen = Fullscreen()
        private val info = Info()

        /**
         * Private constructor properties still count in the generated equals, hashCode and copy,
         * so two instances with different disabled icons are unequal even though callers cannot
         * read them.
         */
        data class ArrowLeft(
            private val disabled: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_disabled),
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_primary))

        data class Checkmark(
            val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_checkmark_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_checkmark_primary))

        data class ChevronDown(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_down_primary))

        data class ChevronLeft(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_left_primary))

        data class ChevronRight(
            private val disabled: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_disabled),
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_primary))

        /**
         * Its only property is private, so no caller can read the chevron-up drawable; only
         * equality and toString reflect it.
         */
        data class ChevronUp(private val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_up_primary))

        data class Closer(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_closer_primary))

        data class Delivery(
            val backSoon: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_delivery_back_soon),
            val default: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_delivery_default),
            private val mail: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_delivery_mail))

        /**
         * The capitalised Off and On stay private, leaving Fullscreen with no readable members.
         */
        data class Fullscreen(
            private val Off: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_fullscreen_off),
            private val On: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_fullscreen_on))

        data class Info(
            val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_on_dark),
            private val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_on_light),
            private val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_primary))
    }
}

package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class SunshineAssets(
    private val pdp: Pdp,
) {
    /**
     * Only pdp has a default here. The other groups must be passed in, even though each of their
     * constructors can be called with no arguments to get the bundled drawables.
     */
    data class _24x24(
        private val pdp: Pdp = Pdp(),
        private val placeholder: Placeholder,
        private val rating: Rating,
        private val search: Search,
        private val share: Share,
        private val speaker: Speaker,
    ) {
        /**
         * Every icon defaults to a drawable from the ui module's R. Passing another
         * AssetDefinition changes one icon and keeps the rest.
         */
        data class Pdp(
            val animalWelfare: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_animal_welfare),
            val improvedProduction: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_improved_production),
            val organicMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_organic_materials),
            val recycledMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_recycled_materials),
            val responsiblySourcedMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_responsibly_sourced_materials),
            val supportSocialInitiatives: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pdp_support_social_initiatives),
        )

        /**
         * Private properties still count in equals, hashCode and copy, so two instances that
         * differ only in onDark or primary are not equal.
         */
        data class Placeholder(
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_placeholder_on_dark),
            val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_placeholder_on_light),
            private val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_placeholder_primary),
        )

        /**
         * Off and On start with capitals and half does not. Callers use these names as written, so
         * renaming one breaks every call site.
         */
        data class Rating(
            val Off: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_rating_off),
            val On: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_rating_on),
            val half: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_rating_half),
        )

        data class Search(
            val black60: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_black60),
            private val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_on_light),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_primary),
        )

        data class Share(
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_share_primary),
        )

        data class Speaker(
            private val Off: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_speaker_off),
            private val On: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_speaker_on),
        )
    }
}

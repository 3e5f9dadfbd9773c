package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

// Nested asset groups of SunshineAssets: the Bfg set, the CatalogScanner asset and
// the Deals group with its Onboarding assets. Each group falls back to a default
// drawable when no asset is given.
data class SunshineAssets(
    val bfg: Bfg,
    val catalogScanner: CatalogScanner,
    val deals: Deals = Deals()
) {

    /**
     * Every property defaults to its drawable, so Bfg() needs no arguments and a theme overrides
     * only the assets it replaces; the step04 entries and step05Result are private and cannot be
     * read outside this class.
     */
    data class Bfg(
        val arrow: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_arrow),
        val speachbubble: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_speachbubble),
        val step01: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step01),
        val step02_01: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step02_01),
        val step02_02: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step02_02),
        val step02_03: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step02_03),
        val step03_01: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step03_01),
        val step03_02: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step03_02),
        val step03_03: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step03_03),
        private val step04_01: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_01),
        private val step04_02: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_02),
        private val step04_03: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_03),
        private val step04_04: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_04),
        private val step04_05: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_05),
        private val step04_06: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_06),
        private val step04_07: AssetDefinition = AssetDefinition.Drawable(R.drawable.bfg_step04_07),
        private val step05Result: AssetDefinition =
            AssetDefinition.Drawable(R.drawable.bfg_step05_result)
    )

    /**
     * Deals is the only group SunshineAssets defaults, so a caller may omit it while bfg and
     * catalogScanner must always be passed.
     */
    data class Deals(
        val onboarding: Onboarding = Onboarding()
    ) {

        // Tap starts with a capital letter, unlike scratch and shake, so named arguments and
        // property access must use that exact spelling.
        data class Onboarding(
            val Tap: AssetDefinition = AssetDefinition.Drawable(R.drawable.deals_onboarding_tap),
            val scratch: AssetDefinition =
                AssetDefinition.Drawable(R.drawable.deals_onboarding_scratch),
            val shake: AssetDefinition = AssetDefinition.Drawable(R.drawable.deals_onboarding_shake)
        )
    }

    /**
     * catalog is private, so the default or an override passed here cannot be read outside
     * CatalogScanner.
     */
    data class CatalogScanner(
        private val catalog: AssetDefinition =
            AssetDefinition.Drawable(R.drawable.catalog_scanner_catalog)
    )
}

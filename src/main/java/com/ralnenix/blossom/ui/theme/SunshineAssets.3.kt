package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

// Nested groups of asset definitions for empty, error, full-width, inbox, launcher, logo and
// product-detail states.
data class SunshineAssets(
    val logo: Logo,
    val emptyState: EmptyState,
    val inbox: Inbox,
    val pdp: Pdp,
    val fullwidth: Fullwidth,
    val deals: Deals,
    val errorState: ErrorState,
    val launcher: Launcher,
) {
    /**
     * The data classes with defaults below can be built with no arguments, taking the bundled
     * drawables, and a single asset can be swapped with copy().
     */
    data class Logo(
        val appicon: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.logo_appicon),
        val fallbackImage: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.logo_fallback_image),
        val icon: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.logo_icon),
        val navigationBar: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.logo_navigation_bar),
        val splashscreen: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.logo_splashscreen),
    )

    data class EmptyState(
        val catalogscanner: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_catalogscanner),
        val deals: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_deals),
        val emptyInbox: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_empty_inbox),
        val emptySearch: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_empty_search),
        val errorSearch: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_error_search),
    )

    /**
     * Inbox holds only a nested Thumbnail group, so the fallback drawable is reached as
     * inbox.thumbnail.fallback.
     */
    data class Inbox(
        val thumbnail: Thumbnail = Thumbnail(),
    ) {
        data class Thumbnail(
            val fallback: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.inbox_thumbnail_fallback),
        )
    }

    /**
     * Unlike the other groups, Pdp is a plain class with no defaults, so every label asset must be
     * passed explicitly and instances compare by identity rather than by field values.
     */
    class Pdp(
        val derBlaueEngel: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val euEcolabel: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val bluesignProduct: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val cottonMadeInAfrica: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val fairtradeCotton: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val downpass: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val bioBaumwolle: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val bioReSustainableTextilesStandard: com.ralnenix.ogkit.ui.theme.AssetDefinition,
        val econyl: com.ralnenix.ogkit.ui.theme.AssetDefinition,
    )

    /**
     * Fullwidth nests primary and icon groups so that the three button states share one path:
     * fullwidth.primary.icon.default, disabled or pressed.
     */
    data class Fullwidth(
        val primary: Primary = Primary(),
    ) {
        data class Primary(
            val icon: Icon = Icon(),
        ) {
            data class Icon(
                val default: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_default),
                val disabled: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_disabled),
                val pressed: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_pressed),
            )
        }
    }

    data class ErrorState(
        val appUpdate: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_app_update),
        val generic: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_generic),
        val illuPlaceholder: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_illu_placeholder),
        val noConnection: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_no_connection),
    )

    /**
     * Each launcher asset has a fixed pixel size in its name, so replacing a drawable needs an
     * image of the same dimensions.
     */
    data class Launcher(
        val notification48x48: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_notification48x48),
        val splashscreen72x72: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_splashscreen72x72),
        val __108x108: _108x108 = _108x108(),
    ) {
        data class _108x108(
            val alpha: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_108x108_alpha),
        )
    }
}

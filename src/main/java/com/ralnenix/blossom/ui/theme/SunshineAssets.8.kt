package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Bundles the theme's drawable assets; inbox and pdp have no defaults, so every instance must
 * supply both, while _24x24 can be built with no arguments.
 */
public data class SunshineAssets(
    public val inbox: Inbox,
    public val pdp: Pdp,
) {
    /**
     * Groups the 24x24 drawables. Every field defaults to a fixed drawable resource, so _24x24()
     * yields the full standard set and a theme overrides only the icons it changes by name, for
     * example copy(bell = ...). Fields are plain AssetDefinition values; no Drawable is loaded
     * here.
     */
    public data class _24x24(
        public val Ae1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae1),
        public val Ae2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae2),
        public val Ae3: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae3),
        public val account: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_account),
        public val arrowUp: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_up),
        public val bell: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_bell),
        public val brand: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_brand),
        public val camera: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_camera),
        public val category: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_category),
        public val clear: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_clear),
        public val copy: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_copy),
        public val danger: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_danger),
        public val document: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_document),
        public val error: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_error),
        public val flagAt: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_at),
        public val flagBe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_be),
        public val flagCh: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ch),
        public val flagCz: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_cz),
        public val flagDe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_de),
        public val flagDk: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_dk),
        public val flagEn: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_en),
        public val flagEs: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_es),
        public val flagFi: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_fi),
        public val flagFr: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_fr),
        public val flagHu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_hu),
        public val flagIt: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_it),
        public val flagLu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_lu),
        public val flagNl: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_nl),
        public val flagNo: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_no),
        public val flagPl: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_pl),
        public val flagRo: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ro),
        public val flagRu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ru),
        public val flagSe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_se),
        public val flagSk: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_sk),
        public val flagUa: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ua),
        public val hours: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_hours),
        public val inbox: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_inbox),
        public val instalmentCalculator: AssetDefinition =
            AssetDefinition.Drawable(R.drawable._24x24_instalment_calculator),
        public val location: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_location),
        public val locator: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_locator),
        public val notification: AssetDefinition =
            AssetDefinition.Drawable(R.drawable._24x24_notification),
        public val pause: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pause),
        public val payback: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_payback),
        public val placeholderImg: AssetDefinition =
            AssetDefinition.Drawable(R.drawable._24x24_placeholder_img),
        public val play: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_play),
        public val scan: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_scan),
        public val success: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_success),
        public val usp1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_usp1),
        public val usp2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_usp2),
        public val usp3: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_usp3),
        public val voucher: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_voucher),
        public val warning: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_warning),
        public val wishlist: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_wishlist),
        public val wishlistFilled: AssetDefinition =
            AssetDefinition.Drawable(R.drawable._24x24_wishlist_filled),
        public val zoomIn: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_zoom_in),
        public val zoomOut: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_zoom_out),
        public val pdpUsps: List<AssetDefinition> = listOf(
            AssetDefinition.Drawable(R.drawable._24x24_pdp_usp1),
            AssetDefinition.Drawable(R.drawable._24x24_pdp_usp2),
            AssetDefinition.Drawable(R.drawable._24x24_pdp_usp3),
            AssetDefinition.Drawable(R.drawable._24x24_pdp_usp4),
        ),
        public val arrowLeft: ArrowLeft = ArrowLeft(),
        public val checkmark: Checkmark = Checkmark(),
        public val chevronDown: ChevronDown = ChevronDown(),
        public val chevronLeft: ChevronLeft = ChevronLeft(),
        public val chevronRight: ChevronRight = ChevronRight(),
        public val chevronUp: ChevronUp = ChevronUp(),
        public val closer: Closer = Closer(),
        public val delivery: Delivery = Delivery(),
        public val fullscreen: Fullscreen = Fullscreen(),
        public val info: Info = Info(),
        public val pdp: Pdp = Pdp(),
        public val placeholder: Placeholder = Placeholder(),
        public val rating: Rating = Rating(),
        public val search: Search = Search(),
        public val share: Share = Share(),
        public val speaker: Speaker = Speaker(),
        public val tabBar: TabBar = TabBar(),
    )
}

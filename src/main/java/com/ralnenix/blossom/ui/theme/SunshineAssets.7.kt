package com.ralnenix.blossom.ui.theme

import com.ralnenix.ogkit.ui.theme.AssetDefinition

// Holds the theme's inbox and pdp assets; the nested _24x24 holds the 24-by-24 asset definitions.
class SunshineAssets(
    val inbox: Inbox,
    val pdp: Pdp,
) {

    /**
     * Every property is a required constructor val with no default, so adding, removing or
     * reordering a parameter breaks every caller that passes them by position. Callers should use
     * named arguments. As a nested class rather than an inner one, it holds no reference to a
     * SunshineAssets instance and can be built on its own. Nothing here checks pdpUsps, so an
     * empty or duplicate-filled list is accepted as given. Its relation to usp1, usp2 and usp3 is
     * not enforced. Grouped entries such as chevronDown or tabBar are separate types, not single
     * AssetDefinition values.
     */
    class _24x24(
        val Ae1: AssetDefinition,
        val Ae2: AssetDefinition,
        val Ae3: AssetDefinition,
        val account: AssetDefinition,
        val arrowUp: AssetDefinition,
        val bell: AssetDefinition,
        val brand: AssetDefinition,
        val camera: AssetDefinition,
        val category: AssetDefinition,
        val clear: AssetDefinition,
        val copy: AssetDefinition,
        val danger: AssetDefinition,
        val document: AssetDefinition,
        val error: AssetDefinition,
        val flagAt: AssetDefinition,
        val flagBe: AssetDefinition,
        val flagCh: AssetDefinition,
        val flagCz: AssetDefinition,
        val flagDe: AssetDefinition,
        val flagDk: AssetDefinition,
        val flagEn: AssetDefinition,
        val flagEs: AssetDefinition,
        val flagFi: AssetDefinition,
        val flagFr: AssetDefinition,
        val flagHu: AssetDefinition,
        val flagIt: AssetDefinition,
        val flagLu: AssetDefinition,
        val flagNl: AssetDefinition,
        val flagNo: AssetDefinition,
        val flagPl: AssetDefinition,
        val flagRo: AssetDefinition,
        val flagRu: AssetDefinition,
        val flagSe: AssetDefinition,
        val flagSk: AssetDefinition,
        val flagUa: AssetDefinition,
        val hours: AssetDefinition,
        val inbox: AssetDefinition,
        val instalmentCalculator: AssetDefinition,
        val location: AssetDefinition,
        val locator: AssetDefinition,
        val notification: AssetDefinition,
        val pause: AssetDefinition,
        val payback: AssetDefinition,
        val placeholderImg: AssetDefinition,
        val play: AssetDefinition,
        val scan: AssetDefinition,
        val success: AssetDefinition,
        val usp1: AssetDefinition,
        val usp2: AssetDefinition,
        val usp3: AssetDefinition,
        val voucher: AssetDefinition,
        val warning: AssetDefinition,
        val wishlist: AssetDefinition,
        val wishlistFilled: AssetDefinition,
        val zoomIn: AssetDefinition,
        val zoomOut: AssetDefinition,
        val pdpUsps: List<AssetDefinition>,
        val arrowLeft: ArrowLeft,
        val checkmark: Checkmark,
        val chevronDown: ChevronDown,
        val chevronLeft: ChevronLeft,
        val chevronRight: ChevronRight,
        val chevronUp: ChevronUp,
        val closer: Closer,
        val delivery: Delivery,
        val fullscreen: Fullscreen,
        val info: Info,
        val pdp: Pdp,
        val placeholder: Placeholder,
        val rating: Rating,
        val search: Search,
        val share: Share,
        val speaker: Speaker,
        val tabBar: TabBar,
    )
}

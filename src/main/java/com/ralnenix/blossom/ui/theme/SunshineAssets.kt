/*
 * SunshineAssets bundles the ui module's image resources into one tree of nested immutable data
 * classes, grouped partly by feature (deals, inbox, launcher, logo, pdp and so on) and partly by
 * icon size (16, 24, 32 and 44). Every default leaf is an AssetDefinition.Drawable around an
 * R.drawable id, and every constructor parameter has a default, so SunshineAssets() builds the
 * whole standard set with no arguments. A theme replaces an asset by passing a new group or by
 * chaining copy() down the path to it, for example assets.copy(logo = assets.logo.copy(icon = x)),
 * which leaves every other group as it was. The classes hold no mutable state and need no call
 * order; a default is evaluated afresh each time a constructor runs without that argument. Flyer
 * is the one nested type that no property holds, and it uses nullable strings instead of
 * AssetDefinition.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Stable
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

@Stable
data class SunshineAssets(
    val bfg: Bfg = Bfg(),
    val catalogScanner: CatalogScanner = CatalogScanner(),
    val deals: Deals = Deals(),
    val emptyState: EmptyState = EmptyState(),
    val errorState: ErrorState = ErrorState(),
    val fullwidth: Fullwidth = Fullwidth(),
    val inbox: Inbox = Inbox(),
    val launcher: Launcher = Launcher(),
    val logo: Logo = Logo(),
    val pdp: Pdp = Pdp(),
    val pushPromotion: PushPromotion = PushPromotion(),
    val storefinder: Storefinder = Storefinder(),
    val tapADeal: TapADeal = TapADeal(),
    val welcomeView: WelcomeView = WelcomeView(),
    val __16x16: _16x16 = _16x16(),
    val __24x24: _24x24 = _24x24(),
    val __32x32: _32x32 = _32x32(),
    val __44x44: _44x44 = _44x44()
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
     * catalog is private, so the default or an override passed here cannot be read outside
     * CatalogScanner.
     */
    data class CatalogScanner(
        private val catalog: AssetDefinition =
            AssetDefinition.Drawable(R.drawable.catalog_scanner_catalog)
    )

    /**
     * Deals holds only the onboarding group, so changing one onboarding image takes two copies, as
     * in deals.copy(onboarding = deals.onboarding.copy(scratch = x)). Writing
     * deals.copy(onboarding = Onboarding(scratch = x)) instead resets Tap and shake to their
     * defaults, which silently drops any earlier override of those two.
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
     * The fully qualified com.ralnenix.ogkit.ui.theme.AssetDefinition is the same type as the
     * imported AssetDefinition, so these fields take the same values as every other group. The
     * five defaults cover empty results for the catalog scanner, deals, inbox and search, plus one
     * search error image; emptyState.copy(emptySearch = x) changes that one image and keeps the
     * other four bundled drawables.
     */
    data class EmptyState(
        val catalogscanner: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_catalogscanner),
        val deals: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_deals),
        val emptyInbox: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_empty_inbox),
        val emptySearch: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_empty_search),
        val errorSearch: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.empty_state_error_search),
    )

    /**
     * Four error images follow the same defaulting rule as EmptyState. ErrorState and EmptyState
     * are separate types, so the errorSearch image in EmptyState is not affected by anything set
     * here, and a theme that changes error imagery in both places must override each group on its
     * own.
     */
    data class ErrorState(
        val appUpdate: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_app_update),
        val generic: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_generic),
        val illuPlaceholder: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_illu_placeholder),
        val noConnection: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.error_state_no_connection),
    )

    /**
     * Fullwidth nests primary and icon groups so that the three button states share one path:
     * fullwidth.primary.icon.default, disabled or pressed.
     */
    data class Fullwidth(
        val primary: Primary = Primary(),
    ) {
        /**
         * Primary wraps only the icon group, so replacing one button-state icon takes three nested
         * copies: fullwidth.copy(primary = fullwidth.primary.copy(icon =
         * fullwidth.primary.icon.copy(pressed = x))). Building Primary(icon = Icon(pressed = x))
         * directly also works but resets default and disabled to their bundled drawables.
         */
        data class Primary(
            val icon: Icon = Icon(),
        ) {
            /**
             * Each of the three states defaults to its own drawable, so overriding pressed leaves
             * default and disabled as they were. The field named default is an ordinary Kotlin
             * identifier and needs no backticks, as in icon.default.
             */
            data class Icon(
                val default: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_default),
                val disabled: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_disabled),
                val pressed: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.fullwidth_primary_icon_pressed),
            )
        }
    }

    /**
     * Inbox holds only a nested Thumbnail group, so the fallback drawable is reached as
     * inbox.thumbnail.fallback.
     */
    data class Inbox(
        val thumbnail: Thumbnail = Thumbnail(),
    ) {
        /**
         * Thumbnail has a single fallback field, so Thumbnail() and Thumbnail(fallback = x) differ
         * only in that image, and equality of two Inbox values comes down to equality of their
         * fallback definitions.
         */
        data class Thumbnail(
            val fallback: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.inbox_thumbnail_fallback),
        )
    }

    /**
     * Each launcher asset has a fixed pixel size in its name, so replacing a drawable needs an
     * image of the same dimensions.
     */
    data class Launcher(
        val notification48x48: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_notification48x48),
        val splashscreen72x72: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_splashscreen72x72),
        val __108x108: _108x108 = _108x108(),
    ) {
        /**
         * The class is _108x108 with one underscore, while the Launcher property holding it is
         * __108x108 with two, so the path is launcher.__108x108.alpha. Overriding alpha takes
         * launcher.copy(__108x108 = launcher.__108x108.copy(alpha = x)); the two plain fields
         * beside it are untouched.
         */
        data class _108x108(
            val alpha: com.ralnenix.ogkit.ui.theme.AssetDefinition = AssetDefinition.Drawable(R.drawable.launcher_108x108_alpha),
        )
    }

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

    // Certification and sustainability label assets; each one defaults to its bundled drawable.
    data class Pdp(
        val bioBaumwolle: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bio_baumwolle),
        val bioReSustainableTextilesStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bio_re_sustainable_textiles_standard),
        val bluesignProduct: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bluesign_product),
        val cottonMadeInAfrica: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_cotton_made_in_africa),
        val derBlaueEngel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_der_blaue_engel),
        val downpass: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_downpass),
        val econyl: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_econyl),
        val euEcolabel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_eu_ecolabel),
        val fairtradeCotton: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_fairtrade_cotton),
        val globalOrganicTextileStandardMadeWithOrganicMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_global_organic_textile_standard_made_with_organic_materials),
        val globalOrganicTextileStandardOrganic: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_global_organic_textile_standard_organic),
        val goodCashmereStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_good_cashmere_standard),
        val grsGlobalStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_grs_global_standard),
        val gruenerKnopf: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_gruener_knopf),
        val leatherWorkingGroup: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_leather_working_group),
        val lenzingEcovero: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_lenzing_ecovero),
        val madeInGreenByOkeoTex: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_made_in_green_by_okeo_tex),
        val nachhaltigeViskose: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_nachhaltige_viskose),
        val naturtextilIvnZertifiziertBest: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_naturtextil_ivn_zertifiziert_best),
        val nordicSwanEcolabel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_nordic_swan_ecolabel),
        val oekoTexOrganicCotton: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_oeko_tex_organic_cotton),
        val organicContentStandardOcs100: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_organic_content_standard_ocs100),
        val organicContentStandardOcsBlended: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_organic_content_standard_ocs_blended),
        val recyceltesMaterial: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recyceltes_material),
        val recycledClaimStandardRcs100: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recycled_claim_standard_rcs100),
        val recycledClaimStandardRcsBlended: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recycled_claim_standard_rcs_blended),
        val reponsibleDownStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_reponsible_down_standard),
        val repreveUnifiInc: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_repreve_unifi_inc),
        val responsibleWoolStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_responsible_wool_standard),
        val seaqual: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_seaqual),
        val spinnova: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_spinnova),
        val tencelLyocell: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_lyocell),
        val tencelMitRefibraTechnologie: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_mit_refibra_technologie),
        val tencelModal: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_modal),
    )

    /**
     * Holds only default values; Flyer is not a property of SunshineAssets, so an instance of it
     * exists only where a caller constructs it.
     */
    data class PushPromotion(
        val banner: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_banner),
        val hand: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_hand),
        val message: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_message),
    )

    /**
     * Replacing the default storepin means passing a new Storefinder to the constructor.
     */
    data class Storefinder(
        val storepin: AssetDefinition = AssetDefinition.Drawable(R.drawable.storefinder_storepin),
    )

    /**
     * TapADeal has a single field, so TapADeal(onboardingOverlay = x) replaces the whole group
     * with nothing else to preserve through copy(), and equality of two TapADeal values depends on
     * that one AssetDefinition alone.
     */
    data class TapADeal(
        val onboardingOverlay: AssetDefinition = AssetDefinition.Drawable(R.drawable.tap_a_deal_onboarding_overlay),
    )

    /**
     * Each field is a list, so a caller can take several images per form factor; both default to a
     * single drawable, and an empty list is allowed by the type.
     */
    data class WelcomeView(
        val phone: List<AssetDefinition> = listOf(
            AssetDefinition.Drawable(R.drawable.welcome_view_phone1),
        ),
        val tablet: List<AssetDefinition> = listOf(
            AssetDefinition.Drawable(R.drawable.welcome_view_tablet),
        ),
    )

    /**
     * Plain icons sit directly on this class, while icons with variants are grouped into nested
     * classes whose field names mirror the drawable suffixes, such as "_primary" or "_on_light".
     */
    data class _16x16(
        val checkmark: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_checkmark),
        val copy: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_copy),
        val error: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_error),
        val info: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_info),
        val unread: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_unread),
        val chevronDown: ChevronDown = ChevronDown(),
        val chevronUp: ChevronUp = ChevronUp(),
        val closer: Closer = Closer(),
        val placeholder: Placeholder = Placeholder(),
        val rating: Rating = Rating(),
    ) {
        // This ChevronDown is nested in _16x16 and is a different type from _24x24.ChevronDown
        // even though both hold one primary field. An instance built for one size cannot be
        // assigned to the other, and the path here is assets.__16x16.chevronDown.primary.
        data class ChevronDown(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_chevron_down_primary))
        // Here primary is public and readable as __16x16.chevronUp.primary, whereas the ChevronUp
        // nested in _24x24 keeps its primary private; the two are separate types despite the
        // shared name.
        data class ChevronUp(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_chevron_up_primary))
        // _16x16, _24x24 and _32x32 each declare their own Closer, so a theme that swaps the
        // closer icon at every size has to override three separate groups, one per size property.
        data class Closer(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_closer_primary))
        // Both variants are public here. The _24x24 Placeholder adds an onDark variant and keeps
        // onDark and primary private, so the same field name is readable at 16x16 but not at
        // 24x24.
        data class Placeholder(
            val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_placeholder_on_light),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_placeholder_primary),
        )
        // Off and On are capitalised while half is not; the names stand as they are because callers
        // refer to them by property name, and renaming one breaks those call sites.
        data class Rating(
            val Off: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_rating_off),
            val On: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_rating_on),
            val half: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_rating_half),
        )
    }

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
    ) {
        /**
         * Private constructor properties still count in the generated equals, hashCode and copy,
         * so two instances with different disabled icons are unequal even though callers cannot
         * read them.
         */
        data class ArrowLeft(
            private val disabled: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_disabled),
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_primary))

        // At 16x16 the checkmark is a plain AssetDefinition field, but at 24x24 it is this group.
        // The paths therefore differ: __16x16.checkmark against __24x24.checkmark.primary or
        // __24x24.checkmark.onDark.
        data class Checkmark(
            val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_checkmark_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_checkmark_primary))

        // One public primary. It is its own type, so it cannot be swapped with _16x16.ChevronDown
        // even though both have the same shape.
        data class ChevronDown(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_down_primary))

        // Only the 24x24 set has a left chevron group; neither the 16x16 nor the 32x32 set has a
        // counterpart.
        data class ChevronLeft(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_left_primary))

        // Only primary is readable; disabled and onDark are private. They remain constructor and
        // copy() parameters, so a caller can still set them, as ChevronRight(disabled = x), but
        // cannot read them back outside this class.
        data class ChevronRight(
            private val disabled: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_disabled),
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_primary))

        /**
         * Its only property is private, so no caller can read the chevron-up drawable; only
         * equality and toString reflect it.
         */
        data class ChevronUp(private val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_chevron_up_primary))

        // A single public primary; this is the 24x24 closer, separate from the _16x16 and _32x32
        // Closer types, so overriding it changes no other size.
        data class Closer(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_closer_primary))

        // backSoon and default are readable, while mail is private. mail can still be set through
        // the constructor or copy() and takes part in equals and hashCode, but nothing outside
        // Delivery can read it.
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

        // Only onDark is readable; onLight and primary are private. The 16x16 and 32x32 info icons
        // are plain fields, not groups, so info resolves as __24x24.info.onDark but as
        // __16x16.info directly.
        data class Info(
            val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_on_dark),
            private val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_on_light),
            private val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_info_primary))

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

        // black60 and primary are readable while onLight is private. The search icons exist only
        // in the 24x24 set, so no other size group needs a matching change.
        data class Search(
            val black60: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_black60),
            private val onLight: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_on_light),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_search_primary),
        )

        // Share holds just primary, so Share(primary = x) replaces the whole group and leaves
        // nothing to preserve.
        data class Share(
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_share_primary),
        )

        // Both properties are private, so Speaker, like Fullscreen, exposes nothing readable.
        // equals, hashCode and toString still include Off and On, so two Speaker values with
        // different images compare unequal.
        data class Speaker(
            private val Off: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_speaker_off),
            private val On: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_speaker_on),
        )

        /**
         * Tabs are numbered 1 to 5, and each has an active and an inactive drawable; adding a tab
         * means adding both.
         */
        data class TabBar(
            val activeTab1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab1),
            val activeTab2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab2),
            val activeTab3: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab3),
            val activeTab4: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab4),
            val activeTab5: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab5),
            val inactiveTab1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab1),
            val inactiveTab2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab2),
            val inactiveTab3: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab3),
            val inactiveTab4: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab4),
            val inactiveTab5: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab5),
        )
    }

    /**
     * info and voucher are plain readable fields, loader is private, and closer is a nested group.
     * The 32x32 info and voucher are separate fields from the 24x24 ones of the same names, so
     * overriding one size leaves the other at its bundled drawable.
     */
    data class _32x32(
        val info: AssetDefinition = AssetDefinition.Drawable(R.drawable._32x32_info),
        private val loader: AssetDefinition = AssetDefinition.Drawable(R.drawable._32x32_loader),
        val voucher: AssetDefinition = AssetDefinition.Drawable(R.drawable._32x32_voucher),
        val closer: Closer = Closer(),
    ) {
        /**
         * Only primary is readable, as __32x32.closer.primary. onDark is private but can still be
         * set through the constructor or copy() and takes part in equals.
         */
        data class Closer(
            private val onDark: AssetDefinition = AssetDefinition.Drawable(R.drawable._32x32_closer_on_dark),
            val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._32x32_closer_primary),
        )
    }

    /**
     * The 44x44 set holds only the pdp group, reached as assets.__44x44.pdp. Overriding one icon
     * takes assets.copy(__44x44 = assets.__44x44.copy(pdp =
     * assets.__44x44.pdp.copy(recycledMaterials = x))).
     */
    data class _44x44(
        val pdp: Pdp = Pdp(),
    ) {
        /**
         * The field names match _24x24.Pdp one for one, but the two are separate types with
         * separate drawables. An icon replaced at 24x24 keeps its bundled image at 44x44 until
         * this group is overridden as well.
         */
        data class Pdp(
            val animalWelfare: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_animal_welfare),
            val improvedProduction: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_improved_production),
            val organicMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_organic_materials),
            val recycledMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_recycled_materials),
            val responsiblySourcedMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_responsibly_sourced_materials),
            val supportSocialInitiatives: AssetDefinition = AssetDefinition.Drawable(R.drawable._44x44_pdp_support_social_initiatives),
        )
    }

    /**
     * Unlike the other groups, these fields are nullable strings rather than AssetDefinition and all
     * default to null, so callers must handle a missing value for every field.
     */
    data class Flyer(
        val read: String? = null,
        val read_disable: String? = null,
        val readunread: String? = null,
        val save: String? = null,
        val unread_enable: String? = null,
        val viewed: String? = null,
    )
}

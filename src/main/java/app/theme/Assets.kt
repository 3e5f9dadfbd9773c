package app.theme

import com.ralnenix.blossom.ui.theme.SunshineAssets
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import de.heine.mobile.R

/**
 * The app's SunshineAssets, built once when first read and shared by every caller. Every drawable
 * reference in it comes from this module's drawables, which makes the theme point at this app's
 * artwork; assets not listed keep the SunshineAssets defaults.
 */
val appAssets: SunshineAssets = SunshineAssets(
    bfg = SunshineAssets.Bfg(
        arrow = AssetDefinition.Drawable(R.drawable.bfg_arrow),
        speachbubble = AssetDefinition.Drawable(R.drawable.bfg_speachbubble),
        step01 = AssetDefinition.Drawable(R.drawable.bfg_step01),
        step02_01 = AssetDefinition.Drawable(R.drawable.bfg_step02_01),
        step02_02 = AssetDefinition.Drawable(R.drawable.bfg_step02_02),
        step02_03 = AssetDefinition.Drawable(R.drawable.bfg_step02_03),
        step03_01 = AssetDefinition.Drawable(R.drawable.bfg_step03_01),
        step03_02 = AssetDefinition.Drawable(R.drawable.bfg_step03_02),
        step03_03 = AssetDefinition.Drawable(R.drawable.bfg_step03_03),
        step04_01 = AssetDefinition.Drawable(R.drawable.bfg_step04_01),
        step04_02 = AssetDefinition.Drawable(R.drawable.bfg_step04_02),
        step04_03 = AssetDefinition.Drawable(R.drawable.bfg_step04_03),
        step04_04 = AssetDefinition.Drawable(R.drawable.bfg_step04_04),
        step04_05 = AssetDefinition.Drawable(R.drawable.bfg_step04_05),
        step04_06 = AssetDefinition.Drawable(R.drawable.bfg_step04_06),
        step04_07 = AssetDefinition.Drawable(R.drawable.bfg_step04_07),
        step05Result = AssetDefinition.Drawable(R.drawable.bfg_step05_result),
    ),
    catalogScanner = SunshineAssets.CatalogScanner(
        catalog = AssetDefinition.Drawable(R.drawable.catalog_scanner_catalog),
    ),
    deals = SunshineAssets.Deals(
        onboarding = SunshineAssets.Deals.Onboarding(
            Tap = AssetDefinition.Drawable(R.drawable.deals_onboarding_tap),
            scratch = AssetDefinition.Drawable(R.drawable.deals_onboarding_scratch),
            shake = AssetDefinition.Drawable(R.drawable.deals_onboarding_shake),
        ),
    ),
    emptyState = SunshineAssets.EmptyState(
        catalogscanner = AssetDefinition.Drawable(R.drawable.empty_state_catalogscanner),
        emptyInbox = AssetDefinition.Drawable(R.drawable.empty_state_empty_inbox),
        emptySearch = AssetDefinition.Drawable(R.drawable.empty_state_empty_search),
        errorSearch = AssetDefinition.Drawable(R.drawable.empty_state_error_search),
    ),
    errorState = SunshineAssets.ErrorState(
        appUpdate = AssetDefinition.Drawable(R.drawable.error_state_app_update),
        generic = AssetDefinition.Drawable(R.drawable.error_state_generic),
        illuPlaceholder = AssetDefinition.Drawable(R.drawable.error_state_illu_placeholder),
        noConnection = AssetDefinition.Drawable(R.drawable.error_state_no_connection),
    ),
    inbox = SunshineAssets.Inbox(
        thumbnail = SunshineAssets.Inbox.Thumbnail(
            fallback = AssetDefinition.Drawable(R.drawable.inbox_thumbnail_fallback),
        ),
    ),
    launcher = SunshineAssets.Launcher(
        notification48x48 = AssetDefinition.Drawable(R.drawable.launcher_notification48x48),
        splashscreen72x72 = AssetDefinition.Drawable(R.drawable.launcher_splashscreen72x72),
    ),
    logo = SunshineAssets.Logo(
        appicon = AssetDefinition.Drawable(R.drawable.logo_appicon),
        fallbackImage = AssetDefinition.Drawable(R.drawable.logo_fallback_image),
        icon = AssetDefinition.Drawable(R.drawable.logo_icon),
        navigationBar = AssetDefinition.Drawable(R.drawable.logo_navigation_bar),
        splashscreen = AssetDefinition.Drawable(R.drawable.logo_splashscreen),
    ),
    pushPromotion = SunshineAssets.PushPromotion(
        banner = AssetDefinition.Drawable(R.drawable.push_promotion_banner),
        hand = AssetDefinition.Drawable(R.drawable.push_promotion_hand),
        message = AssetDefinition.Drawable(R.drawable.push_promotion_message),
    ),
    storefinder = SunshineAssets.Storefinder(
        storepin = AssetDefinition.Drawable(R.drawable.storefinder_storepin),
    ),
    welcomeView = SunshineAssets.WelcomeView(
        phone = listOf(AssetDefinition.Drawable(R.drawable.welcome_view_phone1)),
        tablet = listOf(AssetDefinition.Drawable(R.drawable.welcome_view_tablet)),
    ),
    __16x16 = SunshineAssets._16x16(
        checkmark = AssetDefinition.Drawable(R.drawable._16x16_checkmark),
        error = AssetDefinition.Drawable(R.drawable._16x16_error),
        info = AssetDefinition.Drawable(R.drawable._16x16_info),
        unread = AssetDefinition.Drawable(R.drawable._16x16_unread),
        chevronDown = SunshineAssets._16x16.ChevronDown(
            primary = AssetDefinition.Drawable(R.drawable._16x16_chevron_down_primary),
        ),
        chevronUp = SunshineAssets._16x16.ChevronUp(
            primary = AssetDefinition.Drawable(R.drawable._16x16_chevron_up_primary),
        ),
        closer = SunshineAssets._16x16.Closer(
            primary = AssetDefinition.Drawable(R.drawable._16x16_closer_primary),
        ),
        placeholder = SunshineAssets._16x16.Placeholder(
            onLight = AssetDefinition.Drawable(R.drawable._16x16_placeholder_on_light),
            primary = AssetDefinition.Drawable(R.drawable._16x16_placeholder_primary),
        ),
        rating = SunshineAssets._16x16.Rating(
            Off = AssetDefinition.Drawable(R.drawable._16x16_rating_off),
            On = AssetDefinition.Drawable(R.drawable._16x16_rating_on),
            half = AssetDefinition.Drawable(R.drawable._16x16_rating_half),
        ),
    ),
    __24x24 = SunshineAssets._24x24(
        Ae1 = AssetDefinition.Drawable(R.drawable._24x24_ae1),
        Ae2 = AssetDefinition.Drawable(R.drawable._24x24_ae2),
        Ae3 = AssetDefinition.Drawable(R.drawable._24x24_ae3),
        account = AssetDefinition.Drawable(R.drawable._24x24_account),
        arrowUp = AssetDefinition.Drawable(R.drawable._24x24_arrow_up),
        bell = AssetDefinition.Drawable(R.drawable._24x24_bell),
        brand = AssetDefinition.Drawable(R.drawable._24x24_brand),
        camera = AssetDefinition.Drawable(R.drawable._24x24_camera),
        category = AssetDefinition.Drawable(R.drawable._24x24_category),
        clear = AssetDefinition.Drawable(R.drawable._24x24_clear),
        copy = AssetDefinition.Drawable(R.drawable._24x24_copy),
        danger = AssetDefinition.Drawable(R.drawable._24x24_danger),
        error = AssetDefinition.Drawable(R.drawable._24x24_error),
        flagAt = AssetDefinition.Drawable(R.drawable._24x24_flag_at),
        flagBe = AssetDefinition.Drawable(R.drawable._24x24_flag_be),
        flagCh = AssetDefinition.Drawable(R.drawable._24x24_flag_ch),
        flagCz = AssetDefinition.Drawable(R.drawable._24x24_flag_cz),
        flagDe = AssetDefinition.Drawable(R.drawable._24x24_flag_de),
        flagDk = AssetDefinition.Drawable(R.drawable._24x24_flag_dk),
        flagEn = AssetDefinition.Drawable(R.drawable._24x24_flag_en),
        flagEs = AssetDefinition.Drawable(R.drawable._24x24_flag_es),
        flagFi = AssetDefinition.Drawable(R.drawable._24x24_flag_fi),
        flagFr = AssetDefinition.Drawable(R.drawable._24x24_flag_fr),
        flagHu = AssetDefinition.Drawable(R.drawable._24x24_flag_hu),
        flagIt = AssetDefinition.Drawable(R.drawable._24x24_flag_it),
        flagLu = AssetDefinition.Drawable(R.drawable._24x24_flag_lu),
        flagNl = AssetDefinition.Drawable(R.drawable._24x24_flag_nl),
        flagNo = AssetDefinition.Drawable(R.drawable._24x24_flag_no),
        flagPl = AssetDefinition.Drawable(R.drawable._24x24_flag_pl),
        flagRo = AssetDefinition.Drawable(R.drawable._24x24_flag_ro),
        flagRu = AssetDefinition.Drawable(R.drawable._24x24_flag_ru),
        flagSe = AssetDefinition.Drawable(R.drawable._24x24_flag_se),
        flagSk = AssetDefinition.Drawable(R.drawable._24x24_flag_sk),
        flagUa = AssetDefinition.Drawable(R.drawable._24x24_flag_ua),
        hours = AssetDefinition.Drawable(R.drawable._24x24_hours),
        inbox = AssetDefinition.Drawable(R.drawable._24x24_inbox),
        location = AssetDefinition.Drawable(R.drawable._24x24_location),
        locator = AssetDefinition.Drawable(R.drawable._24x24_locator),
        notification = AssetDefinition.Drawable(R.drawable._24x24_notification),
        placeholderImg = AssetDefinition.Drawable(R.drawable._24x24_placeholder_img),
        play = AssetDefinition.Drawable(R.drawable._24x24_play),
        scan = AssetDefinition.Drawable(R.drawable._24x24_scan),
        success = AssetDefinition.Drawable(R.drawable._24x24_success),
        usp1 = AssetDefinition.Drawable(R.drawable._24x24_usp1),
        usp2 = AssetDefinition.Drawable(R.drawable._24x24_usp2),
        usp3 = AssetDefinition.Drawable(R.drawable._24x24_usp3),
        zoomIn = AssetDefinition.Drawable(R.drawable._24x24_zoom_in),
        zoomOut = AssetDefinition.Drawable(R.drawable._24x24_zoom_out),
        arrowLeft = SunshineAssets._24x24.ArrowLeft(
            disabled = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_disabled),
            onDark = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_on_dark),
            primary = AssetDefinition.Drawable(R.drawable._24x24_arrow_left_primary),
        ),
        checkmark = SunshineAssets._24x24.Checkmark(
            onDark = AssetDefinition.Drawable(R.drawable._24x24_checkmark_on_dark),
            primary = AssetDefinition.Drawable(R.drawable._24x24_checkmark_primary),
        ),
        chevronDown = SunshineAssets._24x24.ChevronDown(
            primary = AssetDefinition.Drawable(R.drawable._24x24_chevron_down_primary),
        ),
        chevronLeft = SunshineAssets._24x24.ChevronLeft(
            primary = AssetDefinition.Drawable(R.drawable._24x24_chevron_left_primary),
        ),
        chevronRight = SunshineAssets._24x24.ChevronRight(
            disabled = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_disabled),
            onDark = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_on_dark),
            primary = AssetDefinition.Drawable(R.drawable._24x24_chevron_right_primary),
        ),
        closer = SunshineAssets._24x24.Closer(
            primary = AssetDefinition.Drawable(R.drawable._24x24_closer_primary),
        ),
        info = SunshineAssets._24x24.Info(
            onDark = AssetDefinition.Drawable(R.drawable._24x24_info_on_dark),
            onLight = AssetDefinition.Drawable(R.drawable._24x24_info_on_light),
        ),
        placeholder = SunshineAssets._24x24.Placeholder(
            onLight = AssetDefinition.Drawable(R.drawable._24x24_placeholder_on_light),
            primary = AssetDefinition.Drawable(R.drawable._24x24_placeholder_primary),
        ),
        search = SunshineAssets._24x24.Search(
            black60 = AssetDefinition.Drawable(R.drawable._24x24_search_black60),
            onLight = AssetDefinition.Drawable(R.drawable._24x24_search_on_light),
            primary = AssetDefinition.Drawable(R.drawable._24x24_search_primary),
        ),
        share = SunshineAssets._24x24.Share(
            primary = AssetDefinition.Drawable(R.drawable._24x24_share_primary),
        ),
        tabBar = SunshineAssets._24x24.TabBar(
            activeTab1 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab1),
            activeTab2 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab2),
            activeTab3 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab3),
            activeTab4 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab4),
            activeTab5 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_active_tab5),
            inactiveTab1 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab1),
            inactiveTab2 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab2),
            inactiveTab3 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab3),
            inactiveTab4 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab4),
            inactiveTab5 = AssetDefinition.Drawable(R.drawable._24x24_tab_bar_inactive_tab5),
        ),
    ),
    __32x32 = SunshineAssets._32x32(
        info = AssetDefinition.Drawable(R.drawable._32x32_info),
        loader = AssetDefinition.Drawable(R.drawable._32x32_loader),
        voucher = AssetDefinition.Drawable(R.drawable._32x32_voucher),
        closer = SunshineAssets._32x32.Closer(
            onDark = AssetDefinition.Drawable(R.drawable._32x32_closer_on_dark),
            primary = AssetDefinition.Drawable(R.drawable._32x32_closer_primary),
        ),
    ),
)

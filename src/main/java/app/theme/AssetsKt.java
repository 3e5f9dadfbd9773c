package app.theme;

import androidx.room.util.DBUtil;

import app.R$drawable;

import com.ralnenix.blossom.ui.theme.SunshineAssets;
import com.ralnenix.ogkit.ui.theme.AssetDefinition$Drawable;

/**
 * Builds the app's SunshineAssets once, when the class is first loaded, and exposes it through
 * getAppAssets. Every drawable reference in it comes from R$drawable in this module, which makes
 * the theme point at this app's artwork.
 */
public abstract class AssetsKt {
  /**
   * Assigned once in the static initializer and never reassigned, so every caller shares the same
   * instance.
   */
  private static final SunshineAssets appAssets;

  static {
    // Trailing ints and nulls are the default-argument masks and markers of the Kotlin constructors.
    SunshineAssets resource = new SunshineAssets(
        new SunshineAssets.Bfg(
            new AssetDefinition$Drawable(R$drawable.bfg_arrow),
            new AssetDefinition$Drawable(R$drawable.bfg_speachbubble),
            new AssetDefinition$Drawable(R$drawable.bfg_step01),
            new AssetDefinition$Drawable(R$drawable.bfg_step02_01),
            new AssetDefinition$Drawable(R$drawable.bfg_step02_02),
            new AssetDefinition$Drawable(R$drawable.bfg_step02_03),
            new AssetDefinition$Drawable(R$drawable.bfg_step03_01),
            new AssetDefinition$Drawable(R$drawable.bfg_step03_02),
            new AssetDefinition$Drawable(R$drawable.bfg_step03_03),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_01),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_02),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_03),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_04),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_05),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_06),
            new AssetDefinition$Drawable(R$drawable.bfg_step04_07),
            new AssetDefinition$Drawable(R$drawable.bfg_step05_result)
        ),
        new SunshineAssets.CatalogScanner(
            new AssetDefinition$Drawable(R$drawable.catalog_scanner_catalog)
        ),
        new SunshineAssets.Deals(
            new SunshineAssets.Deals.Onboarding(
                new AssetDefinition$Drawable(R$drawable.deals_onboarding_tap),
                new AssetDefinition$Drawable(R$drawable.deals_onboarding_scratch),
                new AssetDefinition$Drawable(R$drawable.deals_onboarding_shake)
            )
        ),
        new SunshineAssets.EmptyState(
            new AssetDefinition$Drawable(R$drawable.empty_state_catalogscanner),
            null,
            new AssetDefinition$Drawable(R$drawable.empty_state_empty_inbox),
            new AssetDefinition$Drawable(R$drawable.empty_state_empty_search),
            new AssetDefinition$Drawable(R$drawable.empty_state_error_search),
            2,
            null
        ),
        new SunshineAssets.ErrorState(
            new AssetDefinition$Drawable(R$drawable.error_state_app_update),
            new AssetDefinition$Drawable(R$drawable.error_state_generic),
            new AssetDefinition$Drawable(R$drawable.error_state_illu_placeholder),
            new AssetDefinition$Drawable(R$drawable.error_state_no_connection)
        ),
        null,
        new SunshineAssets.Inbox(
            new SunshineAssets.Inbox.Thumbnail(
                new AssetDefinition$Drawable(R$drawable.inbox_thumbnail_fallback)
            )
        ),
        new SunshineAssets.Launcher(
            new AssetDefinition$Drawable(R$drawable.launcher_notification48x48),
            new AssetDefinition$Drawable(R$drawable.launcher_splashscreen72x72),
            null,
            4,
            null
        ),
        new SunshineAssets.Logo(
            new AssetDefinition$Drawable(R$drawable.logo_appicon),
            new AssetDefinition$Drawable(R$drawable.logo_fallback_image),
            new AssetDefinition$Drawable(R$drawable.logo_icon),
            new AssetDefinition$Drawable(R$drawable.logo_navigation_bar),
            new AssetDefinition$Drawable(R$drawable.logo_splashscreen)
        ),
        null,
        new SunshineAssets.PushPromotion(
            new AssetDefinition$Drawable(R$drawable.push_promotion_banner),
            new AssetDefinition$Drawable(R$drawable.push_promotion_hand),
            new AssetDefinition$Drawable(R$drawable.push_promotion_message)
        ),
        new SunshineAssets.Storefinder(
            new AssetDefinition$Drawable(R$drawable.storefinder_storepin)
        ),
        null,
        new SunshineAssets.WelcomeView(
            DBUtil.listOf(new AssetDefinition$Drawable(R$drawable.welcome_view_phone1)),
            DBUtil.listOf(new AssetDefinition$Drawable(R$drawable.welcome_view_tablet))
        ),
        new SunshineAssets._16x16(
            new AssetDefinition$Drawable(R$drawable._16x16_checkmark),
            null,
            new AssetDefinition$Drawable(R$drawable._16x16_error),
            new AssetDefinition$Drawable(R$drawable._16x16_info),
            new AssetDefinition$Drawable(R$drawable._16x16_unread),
            new SunshineAssets._16x16.ChevronDown(
                new AssetDefinition$Drawable(R$drawable._16x16_chevron_down_primary)
            ),
            new SunshineAssets._16x16.ChevronUp(
                new AssetDefinition$Drawable(R$drawable._16x16_chevron_up_primary)
            ),
            new SunshineAssets._16x16.Closer(
                new AssetDefinition$Drawable(R$drawable._16x16_closer_primary)
            ),
            new SunshineAssets._16x16.Placeholder(
                new AssetDefinition$Drawable(R$drawable._16x16_placeholder_on_light),
                new AssetDefinition$Drawable(R$drawable._16x16_placeholder_primary)
            ),
            new SunshineAssets._16x16.Rating(
                new AssetDefinition$Drawable(R$drawable._16x16_rating_off),
                new AssetDefinition$Drawable(R$drawable._16x16_rating_on),
                new AssetDefinition$Drawable(R$drawable._16x16_rating_half)
            ),
            2,
            null
        ),
        new SunshineAssets._24x24(
            new AssetDefinition$Drawable(R$drawable._24x24_ae1),
            new AssetDefinition$Drawable(R$drawable._24x24_ae2),
            new AssetDefinition$Drawable(R$drawable._24x24_ae3),
            new AssetDefinition$Drawable(R$drawable._24x24_account),
            new AssetDefinition$Drawable(R$drawable._24x24_arrow_up),
            new AssetDefinition$Drawable(R$drawable._24x24_bell),
            new AssetDefinition$Drawable(R$drawable._24x24_brand),
            new AssetDefinition$Drawable(R$drawable._24x24_camera),
            new AssetDefinition$Drawable(R$drawable._24x24_category),
            new AssetDefinition$Drawable(R$drawable._24x24_clear),
            new AssetDefinition$Drawable(R$drawable._24x24_copy),
            new AssetDefinition$Drawable(R$drawable._24x24_danger),
            null,
            new AssetDefinition$Drawable(R$drawable._24x24_error),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_at),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_be),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_ch),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_cz),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_de),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_dk),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_en),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_es),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_fi),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_fr),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_hu),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_it),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_lu),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_nl),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_no),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_pl),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_ro),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_ru),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_se),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_sk),
            new AssetDefinition$Drawable(R$drawable._24x24_flag_ua),
            new AssetDefinition$Drawable(R$drawable._24x24_hours),
            new AssetDefinition$Drawable(R$drawable._24x24_inbox),
            null,
            new AssetDefinition$Drawable(R$drawable._24x24_location),
            new AssetDefinition$Drawable(R$drawable._24x24_locator),
            new AssetDefinition$Drawable(R$drawable._24x24_notification),
            null,
            null,
            new AssetDefinition$Drawable(R$drawable._24x24_placeholder_img),
            new AssetDefinition$Drawable(R$drawable._24x24_play),
            new AssetDefinition$Drawable(R$drawable._24x24_scan),
            new AssetDefinition$Drawable(R$drawable._24x24_success),
            new AssetDefinition$Drawable(R$drawable._24x24_usp1),
            new AssetDefinition$Drawable(R$drawable._24x24_usp2),
            new AssetDefinition$Drawable(R$drawable._24x24_usp3),
            null,
            null,
            null,
            null,
            new AssetDefinition$Drawable(R$drawable._24x24_zoom_in),
            new AssetDefinition$Drawable(R$drawable._24x24_zoom_out),
            null,
            new SunshineAssets._24x24.ArrowLeft(
                new AssetDefinition$Drawable(R$drawable._24x24_arrow_left_disabled),
                new AssetDefinition$Drawable(R$drawable._24x24_arrow_left_on_dark),
                new AssetDefinition$Drawable(R$drawable._24x24_arrow_left_primary)
            ),
            new SunshineAssets._24x24.Checkmark(
                new AssetDefinition$Drawable(R$drawable._24x24_checkmark_on_dark),
                new AssetDefinition$Drawable(R$drawable._24x24_checkmark_primary)
            ),
            new SunshineAssets._24x24.ChevronDown(
                new AssetDefinition$Drawable(R$drawable._24x24_chevron_down_primary)
            ),
            new SunshineAssets._24x24.ChevronLeft(
                new AssetDefinition$Drawable(R$drawable._24x24_chevron_left_primary)
            ),
            new SunshineAssets._24x24.ChevronRight(
                new AssetDefinition$Drawable(R$drawable._24x24_chevron_right_disabled),
                new AssetDefinition$Drawable(R$drawable._24x24_chevron_right_on_dark),
                new AssetDefinition$Drawable(R$drawable._24x24_chevron_right_primary)
            ),
            null,
            new SunshineAssets._24x24.Closer(
                new AssetDefinition$Drawable(R$drawable._24x24_closer_primary)
            ),
            null,
            null,
            new SunshineAssets._24x24.Info(
                new AssetDefinition$Drawable(R$drawable._24x24_info_on_dark),
                new AssetDefinition$Drawable(R$drawable._24x24_info_on_light),
                null,
                4,
                null
            ),
            null,
            new SunshineAssets._24x24.Placeholder(
                null,
                new AssetDefinition$Drawable(R$drawable._24x24_placeholder_on_light),
                new AssetDefinition$Drawable(R$drawable._24x24_placeholder_primary),
                1,
                null
            ),
            null,
            new SunshineAssets._24x24.Search(
                new AssetDefinition$Drawable(R$drawable._24x24_search_black60),
                new AssetDefinition$Drawable(R$drawable._24x24_search_on_light),
                new AssetDefinition$Drawable(R$drawable._24x24_search_primary)
            ),
            new SunshineAssets._24x24.Share(
                new AssetDefinition$Drawable(R$drawable._24x24_share_primary)
            ),
            null,
            new SunshineAssets._24x24.TabBar(
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_active_tab1),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_active_tab2),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_active_tab3),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_active_tab4),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_active_tab5),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_inactive_tab1),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_inactive_tab2),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_inactive_tab3),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_inactive_tab4),
                new AssetDefinition$Drawable(R$drawable._24x24_tab_bar_inactive_tab5)
            ),
            4096,
            1094452768,
            299,
            null
        ),
        new SunshineAssets._32x32(
            new AssetDefinition$Drawable(R$drawable._32x32_info),
            new AssetDefinition$Drawable(R$drawable._32x32_loader),
            new AssetDefinition$Drawable(R$drawable._32x32_voucher),
            new SunshineAssets._32x32.Closer(
                new AssetDefinition$Drawable(R$drawable._32x32_closer_on_dark),
                new AssetDefinition$Drawable(R$drawable._32x32_closer_primary)
            )
        ),
        null,
        135712,
        null
    );
    appAssets = resource;
  }

  /**
   * Returns the same instance on every call; nothing here rebuilds it or swaps it out at runtime.
   */
  public static final SunshineAssets getAppAssets() {
    return appAssets;
  }
}

package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Every default is built from an R.drawable id, so removing a drawable resource fails the build
 * here even if nothing reads the field.
 */
@Suppress("Unused")
class SunshineAssets(
  val storefinder: Storefinder = Storefinder(),
) {
  /**
   * Holds only default values and is not a property of SunshineAssets, so an instance exists only
   * where a caller constructs it; the same holds for TapADeal, WelcomeView, _24x24 and Flyer.
   */
  data class PushPromotion(
    val banner: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_banner),
    val hand: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_hand),
    val message: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_promotion_message),
  )

  /**
   * This is the only group wired into SunshineAssets itself; replacing the default storepin means
   * passing a new Storefinder to the constructor.
   */
  data class Storefinder(
    val storepin: AssetDefinition = AssetDefinition.Drawable(R.drawable.storefinder_storepin),
  )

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
   * Kotlin names cannot start with a digit, hence the leading underscore; the name mirrors the
   * "_24x24_" prefix of every drawable it points to, so a new entry should keep that prefix.
   */
  data class _24x24(
    val Ae1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae1),
    val Ae2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae2),
    val Ae3: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_ae3),
    val account: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_account),
    val arrowUp: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_arrow_up),
    val bell: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_bell),
    val brand: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_brand),
    val camera: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_camera),
    val category: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_category),
    val clear: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_clear),
    val copy: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_copy),
    val danger: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_danger),
    val document: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_document),
    val error: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_error),
    val flagAt: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_at),
    val flagBe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_be),
    val flagCh: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ch),
    val flagCz: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_cz),
    val flagDe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_de),
    val flagDk: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_dk),
    val flagEn: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_en),
    val flagEs: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_es),
    val flagFi: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_fi),
    val flagFr: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_fr),
    val flagHu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_hu),
    val flagIt: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_it),
    val flagLu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_lu),
    val flagNl: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_nl),
    val flagNo: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_no),
    val flagPl: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_pl),
    val flagRo: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ro),
    val flagRu: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ru),
    val flagSe: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_se),
    val flagSk: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_sk),
    val flagUa: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_flag_ua),
    val hours: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_hours),
    val inbox: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_inbox),
    val instalmentCalculator: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_instalment_calculator),
    val location: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_location),
    val locator: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_locator),
    val notification: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_notification),
    val pause: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_pause),
    val payback: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_payback),
    val placeholderImg: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_placeholder_img),
    val play: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_play),
    val scan: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_scan),
    val success: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_success),
    val usp1: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_usp1),
    val usp2: AssetDefinition = AssetDefinition.Drawable(R.drawable._24x24_usp2),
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
    data class ChevronDown(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_chevron_down_primary))
    data class ChevronUp(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_chevron_up_primary))
    data class Closer(val primary: AssetDefinition = AssetDefinition.Drawable(R.drawable._16x16_closer_primary))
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

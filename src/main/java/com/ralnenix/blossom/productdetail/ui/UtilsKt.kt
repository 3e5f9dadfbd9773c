/*
 * Helpers for the product detail UI. The composable format functions turn availability, sorting
 * options and prices into localized text, colors and icons through getString and Theme, so they
 * must run in composition. The other helpers read LoadingComponent state, report position and
 * scroll events through callbacks, and rebuild NestedDimensions with a new variant selection.
 */
package com.ralnenix.blossom.productdetail.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.NestedDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.ProductDimension
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions.SortingOption
import com.ralnenix.blossom.productdetail.productdetailpage.model.AvailabilityInfo
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.util.onPositionChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import timber.log.Timber
import java.math.BigDecimal
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Take [Availability] and transforms it into an [AvailabilityInfo].
 * This information holds all relevant data to show the [Availability] in UI
 * neatly.
 */
@Composable
fun Availability.format(
  longQuantity: Boolean = false,
): AvailabilityInfo = when (state) {
  Availability.State.IN_STOCK -> AvailabilityInfo(
    text = getString("productDetail.availability.inStock"),
    color = Theme.colors.accent.success,
    icon = Theme.assets.__24x24.delivery.default,
    isEnabled = true,
  )
  // Only this branch shows a count: longQuantity picks the full or the short string, and both fill
  // the %{count} placeholder with quantity.
  Availability.State.LOW_STOCK -> AvailabilityInfo(
    text = if (longQuantity) {
      getString("productDetail.availability.quantity", "%{count}" to quantity.toString())
    } else {
      getString("productDetail.availability.quantity.short", "%{count}" to quantity.toString())
    },
    color = Theme.colors.accent.warning,
    icon = Theme.assets.__24x24.delivery.default,
    isEnabled = true,
  )
  Availability.State.PRE_ORDERABLE -> AvailabilityInfo(
    text = getString("productDetail.availability.preOrderable"),
    color = Theme.colors.accent.warning,
    icon = Theme.assets.__24x24.delivery.backSoon,
    isEnabled = true,
  )
  Availability.State.TEMPORARILY_OUT_OF_STOCK -> AvailabilityInfo(
    text = getString("productDetail.availability.temporarilyOutOfStock"),
    color = Theme.colors.accent.danger,
    icon = Theme.assets.__24x24.delivery.backSoon,
    isEnabled = true,
  )
  // Only the last two states turn isEnabled off and use the disabled text color.
  Availability.State.PERMANENTLY_OUT_OF_STOCK -> AvailabilityInfo(
    text = getString("productDetail.availability.permanentlyOutOfStock"),
    color = Theme.colors.text.disabled,
    icon = Theme.assets.__24x24.delivery.backSoon,
    isEnabled = false,
  )
  Availability.State.UNKNOWN -> AvailabilityInfo(
    text = getString("productDetail.availability.unknown"),
    color = Theme.colors.text.disabled,
    icon = Theme.assets.__24x24.delivery.default,
    isEnabled = false,
  )
}

/**
 * Translate SortingOption Enum values to their human-readable strings
 */
@Composable
internal fun SortingOption.format() = when (this) {
  SortingOption.RECENT -> getString("productReview.Sort.mostRecent")
  SortingOption.OLDEST -> getString("productReview.Sort.oldest")
  SortingOption.HIGHEST -> getString("productReview.Sort.highestRated")
  SortingOption.LOWEST -> getString("productReview.Sort.lowestRated")
}

/**
 * Builds an AnnotatedString of the current price alone, and the text is empty when
 * formatPriceForCurrency does not recognise the currency code.
 */
@Composable
fun Price.format() = buildAnnotatedString {
  // The original price is read but nothing is appended for it, so only the current price appears.
  original?.let {
  }
  append(formatPriceForCurrency(currency, current))
}

/**
 * Uses the default locale's short date style without a time of day, so the shown day also depends
 * on the default time zone that DateFormat applies.
 */
internal fun Instant.formatInstantToDateString(): String {
  val simpleDateFormat = DateFormat.getDateInstance(
    DateFormat.SHORT,
    Locale.getDefault(),
  )
  return simpleDateFormat.format(Date(this.toEpochMilliseconds()))
}

/**
 * amount is in the currency's smallest unit and is shifted by its default fraction digits, so USD
 * 1999 becomes 19.99 while JPY 1999 stays 1999.
 */
fun formatPriceForCurrency(currencyCode: String, amount: Int): String {
  val currency: Currency = try {
    Currency.getInstance(currencyCode)
  } catch (e: Exception) {
    Timber.e("Could not match currency $currencyCode", e)
    // An unrecognised code is logged and yields an empty string instead of throwing.
    return ""
  }
  // Separators and symbol placement come from the default locale, while the currency set here
  // supplies the symbol.
  val currencyFormatter = NumberFormat.getCurrencyInstance().apply {
    this.currency = currency
  }
  return currencyFormatter.format(
    BigDecimal(amount).movePointLeft(
      currency.defaultFractionDigits,
    ),
  )
}

@Composable
fun getAccessibilityManager(): AccessibilityManager {
  val context = LocalContext.current
  return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}

val LoadingComponent.isLoading: Boolean
  get() = state is LoadingComponent.State.Loading

/**
 * True only when the first component is a LoadingComponent that is still loading, and an empty
 * list or any other first component gives false.
 */
val ProductDetailScreen.isLoadingPrimary: Boolean
  get() = components.firstOrNull()?.let { it as? LoadingComponent }?.state is LoadingComponent.State.Loading

/**
 * Tracks the position of the modified element and reports through [onScrolledOutTopOfScreen]
 * whether it has scrolled out of the viewport at the top.
 *
 * @return the modified [Modifier]
 */
@Composable
internal fun Modifier.onScrolledOutTopOfScreen(onScrolledOutTopOfScreen: (Boolean) -> Unit): Modifier {
  // The listener is remembered per callback, so it is reused across recompositions. The element
  // counts as scrolled out once its bottom edge is at or above 0: y = -120 with height 120 reports
  // true, and with height 121 reports false.
  return this.onPositionChanged(
    remember(onScrolledOutTopOfScreen) {
      { position, _, size -> onScrolledOutTopOfScreen(position.y + size.height <= 0f) }
    },
  )
}

@Composable
internal fun ScrollableState.registerScrollCallback(onScroll: () -> Unit) {
  // Lets the running effect call the newest onScroll without restarting the collection.
  val updatedOnScroll by rememberUpdatedState(onScroll)
  // Keyed on the ScrollableState, so the collection restarts only when a different state is
  // passed.
  LaunchedEffect(this) {
    // snapshotFlow emits only when isScrollInProgress changes, so after the filter onScroll runs
    // once each time a scroll begins, not on every frame.
    snapshotFlow { isScrollInProgress }
      .filter { it }
      .onEach {
        updatedOnScroll()
      }
      .collect()
  }
}

/**
 * Returns the finished content, or the placeholder while loading, so callers read both through the
 * one type T they choose.
 */
internal fun <T> LoadingComponent.unwrap(): T = when (val state = state) {
  is LoadingComponent.State.Done<*> -> state.content as T
  is LoadingComponent.State.Loading -> state.placeholderContent as T
}

internal fun NestedDimensions.updateSelection(
  selectedVariant: ProductDimension.VariantLink,
): NestedDimensions = NestedDimensions(
  entries = entries.map { entry ->
    NestedDimensions.Entry(
      name = entry.name,
      dimension = entry.dimension.run {
        copy(
          variants = variants.map {
            // In every entry, a variant is selected exactly when it equals selectedVariant and all
            // others are cleared, and the remaining NestedDimensions fields are copied unchanged.
            it.copy(isSelected = it == selectedVariant)
          },
        )
      },
    )
  },
  name = name,
  productIdForWishlisting = productIdForWishlisting,
  isWishlisted = isWishlisted,
  sizeAdvisorUrl = sizeAdvisorUrl,
)

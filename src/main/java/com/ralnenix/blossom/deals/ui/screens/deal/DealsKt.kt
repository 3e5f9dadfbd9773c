/*
 * Shows a deal validity timer above a swipeable carousel of deals. It can also show arrow buttons
 * over the carousel and a motion settings bottom sheet. Deals creates the PagerState and hands it
 * to DealPager, which fades each page by its distance from the current page and reports page
 * changes through onSwipe. The arrows read and scroll that same state. The promoBanner flag turns
 * on user swiping in the pager, is passed to every page as isSelected, and decides whether the
 * arrows appear.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.collectionInfo
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.ui.components.controls.PagerArrows
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlin.math.abs
import kotlin.math.pow

/**
 * Builds the horizontal carousel for items, with the caller owning pagerState. That state's page
 * count must match items.size, because every page index is used directly to look up items.
 */
@Composable
fun CatalogScope.DealPager(
    modifier: Modifier,
    pagerState: PagerState,
    items: List<Deal>,
    onDealSelected: (Deal) -> Unit,
    onLegalClick: (Deal) -> Unit,
    onCopyCode: (String) -> Unit,
    onSwipe: () -> Unit,
    interactionsEnabled: Boolean
) {
    val singleDealAccessibilityText = getString("deals.dealVariant.carousel.accessibility")
    // With two or more deals, the count is passed as the %{amount} argument and the result is
    // appended to the base accessibility text. With one or zero deals the tag stays empty, so only
    // the base text is read.
    val dealsAmountTag = when {
        items.count() > 1 -> getString("deals.dealVariant.carousel.amount.accessibility", "%{amount}" to items.count().toString())
        else -> ""
    }

    // Composes two extra pages beyond the viewport on each side so neighbours can fade in
    // smoothly. A single fling may snap across at most items.count() pages.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = singleDealAccessibilityText.plus(dealsAmountTag)
            // Describes the pager to accessibility services as a grid of one row with pageCount
            // columns.
            collectionInfo = CollectionInfo(1, pagerState.pageCount)
        },
        contentPadding = PaddingValues(horizontal = Theme.dimensions.spacing.`_48`),
        beyondViewportPageCount = 2,
        pageSpacing = Theme.dimensions.spacing.`_16`,
        flingBehavior = PagerDefaults.flingBehavior(pagerState, pagerSnapDistance = PagerSnapDistance.atMost(items.count())),
        userScrollEnabled = interactionsEnabled,
    )
    { index ->

        val pageOffset = ((pagerState.currentPage - index) + pagerState.currentPageOffsetFraction).coerceIn(minimumValue = -1f, maximumValue = 1f)
        // pageOffset is clamped to -1..1, so alpha runs from 1 on the settled page to 0 one page
        // away. For example, with currentPage 2 and offset fraction 0.25, page 2 gets alpha 0.75
        // and spacing 0.75³ ≈ 0.42. Page 4 gets -1.75, which is clamped to -1, so its alpha is 0.
        val currentAlpha = 1 - abs(pageOffset)
        val deal = items[index]

        Deal(
            modifier = Modifier
                .then(other = if (index != pagerState.currentPage) {
                    // Pages other than the current one have their semantics removed, so screen
                    // readers only reach the deal in focus.
                    Modifier.clearAndSetSemantics {}
                } else {
                    Modifier
                })
                .graphicsLayer { alpha = 1 - abs(pageOffset) }
                .fillMaxSize(),
            deal = deal,
            spacing = currentAlpha.pow(3),
            onDealSelected = { onDealSelected(deal) },
            onLegalClick = { onLegalClick(deal) },
            onCopyCode = onCopyCode,
            isSelected = interactionsEnabled,
            index = index + 1
        )
    }
    // Keyed on currentPage, so the effect restarts on each page change and also runs once on first
    // composition. A new page within 500 ms cancels the pending call, so onSwipe fires only after
    // a page has stayed current for that long.
    LaunchedEffect(pagerState.currentPage) {
        delay(500)
        onSwipe()
    }
}

@Composable
public fun CatalogScope.Deals(
    modifier: Modifier,
    deals: List<Deal>,
    timerTitle: String,
    endDate: Instant,
    onDealSelected: (Deal) -> Unit,
    onLegalClick: (Deal) -> Unit,
    onCopyCode: (String) -> Unit,
    onSwipe: () -> Unit,
    motionOptions: MotionOptions,
    onSheetDismiss: () -> Unit,
    onMotionSwitchClick: (Boolean) -> Unit,
    promoBanner: Boolean
) {
    // Stacks the optional sheet, the timer-and-pager column, and the arrows, which are centred on
    // top.
    Box(modifier = Modifier.semantics(mergeDescendants = false) {}) {

        if (motionOptions.shouldShowBottomSheet) MotionSettingsBottomSheet(
            onSheetDismiss = onSheetDismiss,
            enabled = motionOptions.motionEnabled,
            onClick = onMotionSwitchClick
        )

        // The page count lambda reads deals.count(), so the count follows the current list size.
        val pagerState = rememberPagerState { deals.count() }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .then(
                    other = Modifier.padding(
                        top = Theme.dimensions.spacing.`_24`,
                        bottom = Theme.dimensions.spacing.`_20`
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing.`_16`),
            horizontalAlignment = Alignment.Start
        ) {
            DealValidity(modifier = Modifier.fillMaxWidth(), timerTitle, endDate)
            // weight(1f) gives the pager all the column height left after the timer.
            DealPager(
                modifier = Modifier.weight(1f),
                pagerState = pagerState,
                items = deals,
                onDealSelected = onDealSelected,
                onLegalClick = onLegalClick,
                onCopyCode = onCopyCode,
                onSwipe = onSwipe,
                interactionsEnabled = promoBanner
            )
        }
        if (promoBanner) {
            // Arrow clicks launch an animated scroll on this remembered scope, one page before or
            // after currentPage.
            val coroutineScope = rememberCoroutineScope()
            PagerArrows(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.Center)
                    .padding(horizontal = Theme.dimensions.spacing.`_16`),
                index = pagerState.currentPage,
                count = pagerState.pageCount,
                onLeftArrowClick = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                onRightArrowClick = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
            )
        }
    }
}

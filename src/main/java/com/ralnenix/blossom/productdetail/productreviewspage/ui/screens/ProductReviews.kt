/*
 * Renders a product's reviews as a lazy list built from the screen's component list, with a footer
 * overlaid at the bottom. Local state holds the focused item index, the chosen sorting option and
 * whether the sorting sheet is open. Sort selections, "show more" clicks and write-review clicks
 * are passed to the caller as contract events. If a focus index is passed in, the list scrolls to
 * it on entry, and when showExpandButton is set the matching review starts with its toggle state
 * true. After that the index is cleared.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen
import com.ralnenix.appkit.nativeui.model.ui.ReviewsInformation
import com.ralnenix.appkit.nativeui.model.ui.ReviewsList
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions.SortingOption
import com.ralnenix.appkit.nativeui.model.ui.WriteReviewButton
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsContract
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ProductReview
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ProductReviewsFooter
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ReviewsInformation
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ReviewsPager
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.SortingRow
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.SortingSheet
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.maxLayoutWidth
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CatalogScope.ProductReviews(
    screen: ProductReviewsScreen,
    focusItemIndex: Int?,
    showExpandButton: Boolean,
    onEvent: (ProductReviewsContract.Event) -> Unit
) {
    TrackEvent(event = View.Screen.ProductDetailReviews)
    val listState = rememberLazyListState()

    // Seeded from focusItemIndex only once, because remember has no key, so later changes to the
    // parameter are ignored. A sort sets it to 1, and the first review that matches it sets it
    // back to null.
    val currentItemIndex = remember { mutableStateOf(focusItemIndex) }
    // The effect restarts each time the index changes, and null does nothing. For example, after a
    // sort sets the index to 1, the list scrolls to item 3. If the index is already 1 when another
    // sort happens, the key does not change and the list does not scroll again.
    LaunchedEffect(currentItemIndex.value) {
        // skip the information and sorting items that precede the reviews
        currentItemIndex.value?.let { listState.scrollToItem(it + 2) }
    }
    // Plain remember, so the chosen sorting is lost on a configuration change, unlike the
    // rememberSaveable review toggle states.
    val selectedFilterOption = remember { mutableStateOf(SortingOption.RECENT) }
    val showSortingComponent = remember { mutableStateOf(false) }

    // The Box lets the footer be aligned to the bottom on top of the list instead of taking a list
    // slot.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = TopStart) {
        LazyColumn(
            modifier = Modifier
                .widthIn(max = maxLayoutWidth)
                .fillMaxSize()
                .align(TopCenter)
                .semantics(false) {
                    // Exposes the test tag as a resource id so UI automation tools can find the
                    // list.
                    testTagsAsResourceId = true
                    testTag = "allReviewsScreen"
                },
            state = listState,
            contentPadding = PaddingValues(horizontal = horizontalScreenPadding)
        ) {
            // Each component adds list items in the order the components arrive, so that order
            // decides which item indices the scroll offset lands on.
            screen.components.forEach { component ->
                when (component) {
                    is ReviewsInformation -> {
                        item {
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Start) {
                                ReviewsInformation(component)
                                SortingRow(
                                    selectedSorting = selectedFilterOption.value,
                                    onSortClick = remember { { showSortingComponent.value = !showSortingComponent.value } })
                            }
                        }
                    }

                    is ReviewsSortingOptions -> {
                        item {
                            // The item is emitted even while the sheet is hidden, so it always
                            // takes up one list slot.
                            if (showSortingComponent.value) {
                                SortingSheet(
                                    initialSelectedSorting = selectedFilterOption.value,
                                    sortingOptions = component.options,
                                    onDismissRequest = remember { { showSortingComponent.value = false } },
                                    onSortingSelection = remember(onEvent, component) {
                                        { selection ->
                                            currentItemIndex.value = 1
                                            selectedFilterOption.value = selection
                                            // The component's screenId tells the caller which
                                            // reviews component to re-sort.
                                            onEvent(ProductReviewsContract.Event.Sort(selection, component.screenId))
                                        }
                                    })
                            }
                        }
                    }

                    is ReviewsList -> {
                        // Review items have no keys, so each remembered toggle state is tied to
                        // its position in the list, not to the review itself.
                        component.reviews.forEachIndexed { index, review ->
                            item {
                                val isReviewTextToggled =
                                    rememberSaveable {
                                        // This initializer runs only the first time an item is
                                        // composed. A review matches only when its index within
                                        // this list equals the focus index and showExpandButton is
                                        // true. If showExpandButton is false, no review matches
                                        // and the index is never cleared here.
                                        val isFocused = index == currentItemIndex.value && showExpandButton
                                        val mutableBooleanState = mutableStateOf(isFocused)
                                        // Clearing the index means reviews composed later cannot
                                        // also match. It also restarts the scroll effect with
                                        // null, which does nothing.
                                        if (isFocused) currentItemIndex.value = null
                                        mutableBooleanState
                                    }

                                ProductReview(
                                    review = review,
                                    isCollapsed = isReviewTextToggled.value,
                                    onCardClick = remember(isReviewTextToggled) { { isReviewTextToggled.value = !isReviewTextToggled.value } })

                                // The check uses totalReviewsCount rather than the number loaded,
                                // so the last loaded review keeps its divider while more pages
                                // remain. For example, with 10 of 25 loaded, index 9 < 24 gets a
                                // divider. Only the final review overall gets the spacer.
                                if (index < component.totalReviewsCount - 1) { // show divider for every item except last one
                                    HorizontalDivider(
                                        modifier = Modifier.padding(vertical = Theme.dimensions.spacing._12),
                                        thickness = 0.dp,
                                        color = Theme.colors.background.background20
                                    )
                                } else Spacer(modifier = Modifier.height(Theme.dimensions.spacing._24))
                            }
                        }
                        // The pager appears only while fewer reviews are loaded than the total.
                        // With 25 of 25 loaded, it is omitted.
                        if (component.reviews.size < component.totalReviewsCount) {
                            item {
                                // The page size from the component's config is passed through, and
                                // ShowMore carries the list's screenId along with that count.
                                ReviewsPager(
                                    reviewsList = component,
                                    page = component.config.reviewsPerPage,
                                    onShowMoreClick = remember(onEvent) {
                                        { list, reviewsPerPage -> onEvent(ProductReviewsContract.Event.ShowMore(list.screenId, reviewsPerPage)) }
                                    })
                            }
                        }
                    }

                    is WriteReviewButton -> item {} // don't render component
                }
            }
        }
        // get write review button from component list
        val feedbackButton =
            screen.components.filterIsInstance<WriteReviewButton>().firstOrNull()

        // The footer receives the first WriteReviewButton component, or null if the screen has
        // none. Its click sends the button's writeReviewUrl to the caller.
        ProductReviewsFooter(
            button = feedbackButton,
            onWriteReviewClick = remember(onEvent) { { onEvent(ProductReviewsContract.Event.WriteReview(it.writeReviewUrl)) } },
            modifier = Modifier.align(BottomCenter)
        )
    }
}

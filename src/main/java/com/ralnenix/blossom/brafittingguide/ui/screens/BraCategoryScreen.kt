/*
 * Shows a heading and a horizontally paged carousel of bra categories inside a vertically
 * scrolling column, and reports the current category to the caller. The pager state drives
 * everything. A snapshotFlow of its current page calls onCategorySelection. Pages shrink as they
 * move away from the center. The accessibility state text reads the pager position. Arrow buttons
 * animate the pager one page at a time through a remembered coroutine scope. Side padding is
 * derived from the screen width so that a page of IMAGE_WIDTH sits in the middle.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.components.CategoryElement
import com.ralnenix.blossom.ui.components.controls.PagerArrows
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.util.isWideScreen
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Width of one category page in dp; it is used here only to work out the pager's side padding.
 */
const val IMAGE_WIDTH = 280

@Composable
fun CatalogScope.BraCategoryScreen(
    state: BraFittingGuideContract.State.Step.Category,
    onCategorySelection: (BraCategory) -> Unit,
    modifier: Modifier,
) {
    val categories = state.categories

    Column(
        modifier =
        modifier
            .fillMaxSize()
            .background(Theme.colors.background.background0)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = getString("bfg.type.title"),
            modifier =
            Modifier
                .padding(vertical = 24.dp)
                .semantics { heading() },
            color = Theme.colors.text.onLight,
            style = Theme.typography.headline.l.emphasized,
            textAlign = TextAlign.Center,
        )

        // The page count is passed as a lambda, so the pager reads it from categories when it
        // needs it.
        val pagerState = rememberPagerState(pageCount = { categories.size })
        // Keyed on pagerState, so the collector starts once for this pager. snapshotFlow emits the
        // starting page at once, so the first category is reported without any user action. After
        // that it emits only when the page actually changes.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                // During a drag, currentPage moves to whichever page is closest to the snap
                // position. The callback can therefore fire before a swipe settles, and also for
                // pages passed over on the way.
                onCategorySelection(categories[it])
            }
        }

        // Measured in dp, so the padding below is also in dp. On a screen narrower than
        // IMAGE_WIDTH the difference is negative and the padding is held at zero; for example, a
        // 240 dp screen gives (240 - 280) / 2 = -20, which becomes 0.
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // Side padding that centers a page of IMAGE_WIDTH on the screen
        val contentPadding = ((screenWidth - IMAGE_WIDTH) / 2).coerceAtLeast(0)
        val listTitle = getString("assortment.listTitle.accessibility")
        val coroutineScope = rememberCoroutineScope()

        Box(contentAlignment = Alignment.TopStart) {
            HorizontalPager(
                state = pagerState,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .let {
                        // The extra bottom space is added only on wide screens; on other screens
                        // the modifier is passed through unchanged.
                        if (isWideScreen()) it.padding(bottom = 16.dp)
                        else it
                    }.semantics {
                        contentDescription = listTitle
                        // The position is one-based for listeners; for example, index 2 of 5 pages
                        // reads as "3 / 5".
                        stateDescription = "${pagerState.currentPage + 1} / ${pagerState.pageCount}"
                    },
                contentPadding = PaddingValues(horizontal = contentPadding.dp),
                pageSpacing = 16.dp,
            ) { page ->
                val selected = (pagerState.currentPage == page)
                val item = categories[page]
                // Only the page equal to currentPage gets its accessibility label.
                CategoryElement(
                    category = item,
                    modifier =
                    Modifier
                        .graphicsLayer {
                            // Distance of this page from the centered position, in pages. For
                            // example, with currentPage 1, page 2 and a fraction of 0.5, it is |1
                            // - 2 + 0.5| = 0.5.
                            val pageOffset =
                                (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue
                            // An offset of 0.5 gives a scale of 0.95; any page one or more pages
                            // away is held at 0.9. Since this runs inside graphicsLayer, the scale
                            // follows the scroll without recomposing the page.
                            val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                            scaleX = scale
                            scaleY = scale
                        }
                        .keyboardFocusBorder()
                        .focusable(true)
                        .semantics(mergeDescendants = true) {
                            // Merged descendants plus the button role make each category read as a
                            // single button.
                            role = Role.Button
                        },
                    titleAccessibilityKey = page,
                    showAccessibilityLabel = selected,
                )
            }

            // Click handlers are not suspend functions, so the animated scroll is launched in the
            // remembered scope. Each tap moves one page from the page current at the moment of the
            // tap.
            val showPrevious: () -> Unit = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            }
            val showNext: () -> Unit = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }

            // Placed after the pager in the Box, so the arrows are drawn on top of it and centered
            // across its width.
            PagerArrows(
                pagerState.currentPage,
                pagerState.pageCount,
                showPrevious,
                showNext,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = Theme.dimensions.spacing._16),
            )
        }
    }
}

/*
 * Builds the store finder's top app bar: a centred two-segment toggle between the list and map
 * pages as the title line, and a rounded search field under it. StoreFinderTopAppBar is the public
 * entry point. It wraps StoreFinderTitleRow as the title composable and hands StoreFinderSearchBar
 * to the bar as its second line. The active page, query state and focus requesters all come from
 * the caller. The code here only reports segment clicks, query edits, searches, suggestion picks
 * and focus changes back through callbacks, so what is shown changes only when the caller passes
 * new values.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import android.location.Address
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.search.ui.components.SearchTextField
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderPages
import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.layout.Spacer
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar

/**
 * Draws the list/map toggle. Which segment is highlighted comes only from activeView. A click just
 * calls onEntryClick with that segment's page, so the highlight moves only after the caller
 * recomposes with the new page.
 */
@Suppress("LongMethod")
@Composable
private fun StoreFinderTitleRow(
    activeView: StoreFinderPages,
    onEntryClick: (StoreFinderPages) -> Unit
) {
    // Keeps the device's pixel density but pins fontScale to 1f for everything inside. At a system
    // font scale of 1.3, the labels still render at the 1.0 size, so they keep fitting inside the
    // fixed bar.
    val density = LocalDensity.current.density
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density,
            fontScale = 1f
        )
    ) {
        // The row draws the only visible outline, 2dp in primary100. Its 2dp horizontal padding
        // plus each segment's 2dp outer padding keeps the segments off that outline.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = Theme.colors.primary.primary100,
                    shape = RoundedCornerShape(Theme.dimensions.shape.medium)
                )
                .padding(horizontal = 2.dp)
        ) {
            // The label Text colour is set by hand, so it must be picked per segment. Selected
            // text uses onPrimary over the active container, and unselected text uses the primary
            // text colour over background0.
            val unselectedColor = Theme.colors.text.primary
            val selectedColor = Theme.colors.text.onPrimary
            val inactiveContainerColor = Theme.colors.background.background0
            val activeContainerColor = Theme.colors.navigationBarElement.active
            // The labels and accessibility texts are looked up by key. Because each
            // contentDescription is set on the label Text, screen readers announce the
            // accessibility string instead of the visible label.
            val listText = getString("shopFinder.switchToList")
            val mapText = getString("shopFinder.switchToMap")
            val listAccessibility = getString("shopFinder.listView.accessibility")
            val mapAccessibility = getString("shopFinder.mapView.accessibility")

            // The list segment gets medium corners on its outer left side and extra-small ones on
            // its inner right side, and the map segment mirrors this, so the pair reads as one
            // pill. The 0dp transparent border hides each segment's own outline. An empty icon
            // slot replaces the default selected-state icon.
            SegmentedButton(
                selected = activeView == StoreFinderPages.LIST,
                onClick = { onEntryClick(StoreFinderPages.LIST) },
                shape = RoundedCornerShape(
                    topStart = Theme.dimensions.shape.medium,
                    topEnd = Theme.dimensions.shape.extra.small,
                    bottomEnd = Theme.dimensions.shape.extra.small,
                    bottomStart = Theme.dimensions.shape.medium
                ),
                modifier = Modifier
                    .padding(start = 2.dp)
                    .keyboardFocusBorder()
                    .testTag("listView"),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = activeContainerColor,
                    inactiveContainerColor = inactiveContainerColor
                ),
                border = BorderStroke(0.dp, Color.Transparent),
                icon = {},
                label = {
                    Text(
                        modifier = Modifier.semantics { contentDescription = listAccessibility },
                        color = if (activeView == StoreFinderPages.LIST) selectedColor else unselectedColor,
                        style = Theme.typography.title.s,
                        text = listText
                    )
                }
            )
            // Map segment, the mirror of the list segment: its rounded corners are on the right,
            // and its 2dp padding is on the end side.
            SegmentedButton(
                selected = activeView == StoreFinderPages.MAP,
                onClick = { onEntryClick(StoreFinderPages.MAP) },
                shape = RoundedCornerShape(
                    topStart = Theme.dimensions.shape.extra.small,
                    topEnd = Theme.dimensions.shape.medium,
                    bottomEnd = Theme.dimensions.shape.medium,
                    bottomStart = Theme.dimensions.shape.extra.small
                ),
                modifier = Modifier
                    .padding(end = 2.dp)
                    .keyboardFocusBorder()
                    .testTag("mapView"),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = activeContainerColor,
                    inactiveContainerColor = inactiveContainerColor
                ),
                border = BorderStroke(0.dp, Color.Transparent),
                icon = {},
                label = {
                    Text(
                        modifier = Modifier.semantics { contentDescription = mapAccessibility },
                        color = if (activeView == StoreFinderPages.MAP) selectedColor else unselectedColor,
                        style = Theme.typography.title.s,
                        text = mapText
                    )
                }
            )
        }
    }
}

/**
 * Draws a 64dp search strip. searchBarFocusRequester lets the caller move focus onto the Box. When
 * nextFocusDown is non-null, pressing down moves focus to it; when it is null, the default focus
 * search applies.
 */
@Composable
private fun StoreFinderSearchBar(
    scope: CatalogScope,
    state: SearchBarState,
    onSearchQueryChange: (String) -> Unit,
    onSuggestionClicked: () -> Unit,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    action: AppBarAction?,
    searchHint: String,
    searchHintAccessibility: String,
    searchBarFocusRequester: FocusRequester,
    nextFocusDown: FocusRequester?,
    onFocusChanged: (Boolean) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(Theme.colors.background.bar.topAppBar)
            .focusRequester(searchBarFocusRequester)
            .focusProperties { if (nextFocusDown != null) down = nextFocusDown }
            .semantics(mergeDescendants = false) {}
            .testTag("searchBar")
    ) {
        // The row is inset 8dp and clipped to a 24dp radius before its background and click
        // handling. That way both the fill and the click area follow the rounded shape. A tap
        // anywhere on the row, outside whatever SearchTextField handles itself, calls
        // onSearchClick.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .keyboardFocusBorder()
                .clip(RoundedCornerShape(24.dp))
                .background(Theme.colors.background.background10)
                .clickable(onClick = onSearchClick)
                .appBarDivider(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is decorative, so its null contentDescription keeps screen readers from
            // announcing it.
            Icon(
                painter = Theme.assets.__24x24.search.primary.getPainter(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxHeight(),
                tint = Theme.colors.background.background60
            )
            // weight(1f) gives the text field all the width left over after the icon and the
            // trailing slot.
            Row(
                modifier = Modifier
                    .weight(1f)
            ) {
                SearchTextField(
                    state,
                    onSearchQueryChange,
                    onSuggestionClicked,
                    searchHint,
                    searchHintAccessibility,
                    onFocusChanged
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 4.dp)
            ) {
                // With no action, a 52dp spacer holds the trailing slot, so the text field never
                // reaches the bar's end edge.
                if (action != null) {
                    // toComposableAction yields a composable that needs a CatalogScope. It is
                    // invoked with the scope passed down from StoreFinderTopAppBar.
                    action.toComposableAction().invoke(scope)
                } else {
                    Spacer(Modifier.width(52.dp))
                }
            }
        }
    }
}

/**
 * Public entry point. It must be called on a CatalogScope, which is forwarded to the search bar so
 * the trailing action can be rendered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.StoreFinderTopAppBar(
    suggestions: List<Address>,
    onSuggestionClicked: (Address) -> Unit,
    searchBarState: SearchBarState,
    onSearchQueryChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    activeView: StoreFinderPages,
    onEntryClick: (StoreFinderPages) -> Unit,
    searchBarFocusRequester: FocusRequester,
    nextFocusDown: FocusRequester?,
    onFocusChanged: (Boolean) -> Unit,
) {
    // The lambda captures activeView and onEntryClick, so the title rebuilds whenever either one
    // changes.
    val titleRow: @Composable () -> Unit = {
        StoreFinderTitleRow(
            activeView = activeView,
            onEntryClick = onEntryClick
        )
    }
    // The search bar's suggestion callback takes no argument, so the wrapper below forwards only
    // the first Address in suggestions. With an empty list, picking a suggestion does nothing, and
    // any later entries are never forwarded. The trailing clear action exists only while
    // searchBarState.query is non-empty.
    OGKitTopAppBar(
        title = TopAppBarTitle.TitleComposable(titleRow),
        titleArrangement = Arrangement.Center,
        secondLineContent = {
            StoreFinderSearchBar(
                scope = this@StoreFinderTopAppBar,
                state = searchBarState,
                onSearchQueryChange = onSearchQueryChange,
                onSuggestionClicked = {
                    suggestions.firstOrNull()?.let { onSuggestionClicked(it) }
                },
                onSearchClick = onSearchClick,
                action = if (searchBarState.query.isNotEmpty()) {
                    // This action is rebuilt on every recomposition while the query has text. Its
                    // icon is the close painter, and its label is the localized clear description.
                    AppBarAction(
                        AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.getPainter() },
                        LabelSource.String(getString("search.clear.description")),
                        null,
                        "clearSearch"
                    ) {
                        // Clearing reuses onSearchQueryChange with an empty string, so it goes
                        // through the same update path as typing. Once the caller's query becomes
                        // empty, the next recomposition drops the action and shows the spacer
                        // instead.
                        onSearchQueryChange("")
                    }
                } else {
                    // An empty query means there is no action, so StoreFinderSearchBar falls back
                    // to the 52dp spacer.
                    null
                },
                searchHint = getString("shopFinder.search.hint"),
                searchHintAccessibility = getString("shopFinder.searchHint.accessibility"),
                searchBarFocusRequester = searchBarFocusRequester,
                nextFocusDown = nextFocusDown,
                onFocusChanged = onFocusChanged
            )
        }
    )
}

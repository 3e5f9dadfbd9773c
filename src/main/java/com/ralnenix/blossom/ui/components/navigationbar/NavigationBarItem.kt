/*
 * Renders a bottom-navigation tab for a BottomNavigationViewEntry. The CatalogScope
 * NavigationBarItem puts its arguments into a NavigationBarItemSpec and passes that to retrieve,
 * while SunshineNavigationBarItem draws a Material 3 NavigationBarItem directly. In
 * SunshineNavigationBarItem, the badge count becomes both a short badge string and part of one
 * combined accessibility description. The label clears its own semantics so that description is
 * what the tab announces, and a private layout modifier lets the label draw wider than its slot.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import com.ralnenix.blossom.ui.resolve

@Composable
fun CatalogScope.NavigationBarItem(
    modifier: Modifier = Modifier,
    rowScope: RowScope,
    item: BottomNavigationViewEntry,
    onItemSelected: (BottomNavigationViewEntry) -> Unit,
) {
    // The spec carries every argument unchanged, and what it resolves to is left to the scope's
    // retrieve call.
    retrieve(
        NavigationBarItemSpec(
            modifier = modifier,
            rowScope = rowScope,
            item = item,
            onItemSelected = onItemSelected,
        ),
    )
}

@Composable
fun RowScope.SunshineNavigationBarItem(
    viewEntry: BottomNavigationViewEntry,
    onItemSelected: (BottomNavigationViewEntry) -> Unit,
) {
    val l10n = getL10n()
    val nItems = viewEntry.badgeCount
    // Null gives no badge, counts above 99 show the infinity sign, the logged-in sentinel -1 shows
    // a check mark, and anything else, including 0, is printed as digits.
    val badgeText = when {
        nItems == null -> ""
        nItems > MAX_BADGE_COUNT -> "∞"
        nItems == BADGE_USER_LOGGED_IN -> "✓"
        else -> nItems.toString()
    }

    // Joins the entry's description, a newline and the badge text, then adds a count phrase: a
    // count of 1 adds the singular string and 5 adds the plural one.
    val contentDescription = buildString {
        append(viewEntry.contentDescription?.resolve().orEmpty())
        append("\n")
        append(badgeText)
        // A null count is treated as 0, so neither branch appends anything.
        val count = nItems ?: 0
        when {
            count > 0 -> {
                val msg = if (count == 1) l10n.resolve("tabBar.tabItem.accessibility.singular")
                else l10n.resolve("tabBar.tabItem.accessibility.plural")

                append(msg)
            }

            // Only reached for -1, since positive counts are taken by the branch above.
            count == BADGE_USER_LOGGED_IN -> {
                append(l10n.resolve("tabBar.loggedIn.accessibility"))
            }

            else -> Unit
        }
    }

    NavigationBarItem(
        selected = viewEntry.selected,
        onClick = remember(onItemSelected, viewEntry) { { onItemSelected(viewEntry) } },
        icon = {
            SunshineBadgeIcon(
                icon = viewEntry.icon.getPainter(),
                badgeText = badgeText,
            )
        },
        modifier = Modifier
            .keyboardFocusBorderInner()
            .semantics(mergeDescendants = false) {
                // Descendants are not merged, and the label clears its own semantics below, so
                // this description is the text read for the tab.
                this.contentDescription = contentDescription
            },
        label = {
            Text(
                text = viewEntry.title.resolve(),
                modifier = Modifier
                    // lets the label extend 4.dp beyond the item on each side
                    .decreasePadding(4.dp)
                    .fillMaxWidth()
                    .clearAndSetSemantics { }, // remove label to combine with badge content description
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Theme.typography.tabnavigation,
            )
        },
        enabled = true,
        alwaysShowLabel = false,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = Theme.colors.navigationBarElement.active,
            selectedTextColor = Theme.colors.navigationBarElement.active,
            indicatorColor = Theme.colors.navigationBarElement.activeIndicator,
            unselectedIconColor = Theme.colors.navigationBarElement.inactive,
            unselectedTextColor = Theme.colors.navigationBarElement.inactive,
            disabledIconColor = Color.Unspecified,
            disabledTextColor = Color.Unspecified,
        ),
    )
}

/**
 * Highest count shown as digits, so 100 and above show the infinity sign.
 */
private const val MAX_BADGE_COUNT = 99
/**
 * Sentinel badgeCount for a logged-in user, shown as a check mark and announced with the logged-in
 * string instead of a count.
 */
const val BADGE_USER_LOGGED_IN = -1

/**
 * Measures the content with [horizontal] extra width on each side and centers it.
 */
private fun Modifier.decreasePadding(horizontal: Dp) = this then object : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // At density 2, 4.dp rounds to 8 px and the total is 16 px.
        val horizontalPx = horizontal.roundToPx()
        val totalHorizontal = horizontalPx * 2
        // A positive offset widens the width bounds, so with a 100 px maximum and fillMaxWidth the
        // child is measured at 116 px.
        val placeable = measurable.measure(constraints.offset(horizontal = totalHorizontal))
        // The width is clamped back to the incoming constraints, so 116 + 16 reports 100 px and
        // the parent's layout is unchanged.
        return layout(
            constraints.constrainWidth(placeable.width + totalHorizontal),
            constraints.constrainHeight(placeable.height),
        ) {
            // The child is shifted left by one side's padding.
            placeable.place(-horizontalPx, 0)
        }
    }
}

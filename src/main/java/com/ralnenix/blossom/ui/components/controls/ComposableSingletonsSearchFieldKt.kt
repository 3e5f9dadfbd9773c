/*
 * Renders a search field for the catalog from a SearchFieldSpec. It draws a 64 dp bar in the top
 * app bar color, with a rounded pill inside holding a search icon and the spec's text. The spec
 * supplies the outer modifier, the text, whether the pill is clickable and what a click does.
 * Colors, icon and typography all come from the theme.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

object ComposableSingletonsSearchFieldKt {
    /**
     * The spec's modifier comes first in the chain, so the full width, 64 dp height, bar
     * background and "searchBar" tag are applied after whatever the caller set.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    internal val searchFieldCatalogEntry: @Composable CatalogScope.(SearchFieldSpec) -> Unit = { spec ->
        Box(
            modifier = spec.modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(Theme.colors.background.bar.topAppBar, RectangleShape)
                .semantics { testTagsAsResourceId = true }
                .testTag("searchBar"),
        ) {
            // The 8 dp padding inside the 64 dp bar leaves a 48 dp tall pill, so the 24 dp corners
            // give it fully round ends. Because clickable comes after clip, the click indication
            // stays inside the rounded shape. With spec.clickable false, the pill is still drawn
            // but ignores taps.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                    .keyboardFocusBorder()
                    .clip(RoundedCornerShape(24.dp))
                    .background(Theme.colors.background.background10, RectangleShape)
                    .clickable(enabled = spec.clickable, onClick = spec.onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription leaves the icon out of accessibility announcements.
                // The 16 dp horizontal and 12 dp vertical padding space it from the pill's left
                // edge.
                Icon(
                    painter = Theme.assets.__24x24.search.primary.getPainter(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxHeight(),
                    tint = Theme.colors.background.background60,
                )
                // The text comes straight after the icon, with its color and style taken from the
                // theme rather than the spec.
                Text(
                    text = spec.text,
                    color = Theme.colors.text.black60,
                    style = Theme.typography.copy.l,
                )
            }
        }
    }
}

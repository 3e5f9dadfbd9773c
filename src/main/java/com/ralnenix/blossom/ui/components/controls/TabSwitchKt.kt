/*
 * Draws a horizontally scrollable row of text tabs, one per string in the list. When a tab is
 * tapped, it reports that tab's index to the caller but does not change the selection itself, so
 * the caller must pass the new index back in. The selected tab gets a narrow primary-colour
 * indicator, primary text colour and a rounded 2 dp line under its label. The other tabs show
 * dimmed text.
 */
package com.ralnenix.blossom.ui.components.controls

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.ArrayList

@Composable
fun TabSwitch(selectedTabIndex: Int, tabList: ArrayList<String>, onTabSelected: (Int) -> Unit) {
    // selectedTabIndex must be a valid index into tabList, because the indicator looks up the tab
    // position at that index.
    ScrollableTabRow(selectedTabIndex = selectedTabIndex, containerColor = Theme.colors.background.background0, edgePadding = 0.dp,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(it[selectedTabIndex]),
                color = Theme.colors.primary.primary100, width = 24.dp,
                height = 2.dp
            )
        },
        divider = { HorizontalDivider(color = Theme.colors.background.background20) }
    ) {
        tabList.forEachIndexed { index, item ->
            val isSelected = selectedTabIndex == index
            // This source exposes an empty flow and drops every emitted interaction, while tryEmit
            // still reports success. Anything that collects from it, such as press or ripple
            // effects, therefore never receives an interaction. A new source is built for each tab
            // on every recomposition.
            val interactionSource = object : MutableInteractionSource {
                override val interactions: Flow<Interaction> = emptyFlow()

                override suspend fun emit(interaction: Interaction) { /*do nothing*/ }

                override fun tryEmit(interaction: Interaction): Boolean = true
            }
            Tab(selected = isSelected,
                onClick = { onTabSelected(index) }, enabled = true,
                interactionSource = interactionSource,
                modifier = Modifier.keyboardFocusBorderInner(),
                text = {
                    val lineColor = if (isSelected) Theme.colors.primary.primary100 else Color.Unspecified
                    Text(
                        text = item,
                        style = Theme.typography.title.m,
                        modifier = Modifier.drawWithContent {
                            // The text is drawn first and the line after it. The line starts at
                            // the text's bottom edge (y = size.height), spans the full text width
                            // and is 2 dp tall. Its colour is Color.Unspecified for unselected
                            // tabs.
                            drawContent()
                            drawRoundRect(
                                color = lineColor,
                                topLeft = Offset(x = 0f, y = size.height),
                                size = Size(size.width, 2.dp.toPx()),
                                cornerRadius = CornerRadius(8.dp.toPx()),
                            )
                        },
                        color = if (isSelected) Theme.colors.text.primary else Theme.colors.text.black60,
                    )
                }
            )
        }
    }
}

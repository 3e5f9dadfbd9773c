/*
 * Arranges a full-screen game screen in three layers inside one Box. The background slot is drawn
 * first. A padded, centered column stacks the header, content and footer slots on top of it. The
 * foreground slot is drawn last. Because a Box draws later children above earlier ones, the
 * foreground covers everything else and the background sits underneath.
 */
package com.ralnenix.blossom.deals.ui.screens.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun GameScaffold(
    background: @Composable BoxScope.() -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    foreground: @Composable BoxScope.() -> Unit,
) {
    // Adds a semantics node without merging descendants, so each slot's children keep their own
    // accessibility nodes. The Box fills its parent and centers the slots.
    Box(
        modifier =
            Modifier
                .semantics(mergeDescendants = false) {}
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        background()

        // The padding is wider at the sides (64) than at the top (48) or bottom (24). spacedBy
        // with CenterVertically puts a 24 gap between header, content and footer and centers the
        // group vertically.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = Theme.dimensions.spacing._64,
                        top = Theme.dimensions.spacing._48,
                        end = Theme.dimensions.spacing._64,
                        bottom = Theme.dimensions.spacing._24,
                    )
                    .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._24, Alignment.CenterVertically),
        ) {
            header()
            content()
            footer()
        }

        // Composed after the column, so it overlays the header, content and footer.
        foreground()
    }
}

/*
 * Renders a centered inbox info block in one column: a headline, a body text, an optional primary
 * button and optional extra content supplied by the caller. All colors and text styles come from
 * Theme, and the button is drawn through the given CatalogScope.
 */
package com.ralnenix.blossom.airship.inbox.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton

/**
 * Holds no state. The headline and body are always drawn, while a null button or null extraContent
 * leaves that part out.
 */
@Composable
fun InboxInfoContent(
    scope: CatalogScope,
    headline: String,
    body: String,
    button: ButtonData?,
    extraContent: (@Composable ColumnScope.() -> Unit)?,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The column aligns children to Start, so each text centers itself with align. The empty
        // semantics block with mergeDescendants false gives the headline its own semantics
        // modifier without merging its descendants.
        Text(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).align(Alignment.CenterHorizontally)
                .semantics(mergeDescendants = false) {},
            text = headline,
            color = Theme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Theme.typography.headline.l.emphasized,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp).align(Alignment.CenterHorizontally),
            text = body,
            color = Theme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Theme.typography.copy.l,
        )
        if (button != null) {
            // The same tag string is set on the modifier and passed as the last argument. The
            // width is capped at 328.dp before centering.
            scope.PrimaryButton(
                button.text,
                button.onClick,
                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .widthIn(max = 328.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("inbox_button_activateNotifications"),
                "inbox_button_activateNotifications",
            )
        }

        // Invoked with this Column's scope, so the extra content can use ColumnScope modifiers
        // such as align and appears below the button.
        extraContent?.invoke(this)

        // Bottom spacing follows whichever element came last.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/*
 * Renders a full-width, focusable row with a 24x24 hours icon beside a localized heading and the
 * supplied info text.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.storefinder.ui.common.InfoImage
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner

/**
 * Focusable is set on the Row, so keyboard traversal stops once on the whole block rather than on
 * each text. The focus border is chained before the padding, so it applies to the row's full
 * bounds.
 */
@Composable
fun AdditionalInfo(
    info: String
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .keyboardFocusBorderInner()
        .focusable(true)
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    val image = Theme.assets.__24x24.hours.getPainter()

    InfoImage(image)

    // The 16dp start padding separates the text column from the icon, and fillMaxWidth lets long
    // info text wrap within the remaining width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Heading semantics let screen-reader users jump to this title when they navigate by
        // headings.
        Text(
            text = getL10n().resolve("shopFinder.moreInformation"),
            style = Theme.typography.title.m,
            modifier = Modifier.semantics { heading() }
        )
        // The info string is shown as passed, with no localization applied.
        Text(
            text = info,
            style = Theme.typography.copy.m.regular
        )
    }
}

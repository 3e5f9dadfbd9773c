/*
 * Shows one fitting detail as a row: a decorative 120 dp tall image on the left, and beside it a
 * column with a header above a body text. The header's accessibility description is replaced by
 * the numeric key, so screen readers announce a number instead of the header wording.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * The opt-in is needed because invisibleToUser is an experimental Compose UI semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DetailsElement(
    painter: Painter,
    header: String,
    text: String,
    titleAccessibilityKey: Int,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The end padding comes after the height, which leaves a 16 dp gap between the image and
        // the text column.
        Image(
            painter = painter,
            contentDescription = "",
            modifier =
                Modifier.height(120.dp)
                    .padding(end = 16.dp)
                    .semantics {
                        // The image is decorative only
                        invisibleToUser()
                    },
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                header,
                modifier =
                    Modifier.semantics {
                        // Screen readers get the key followed by a period in place of the header
                        // text. For example, key 3 is read as "3.".
                        contentDescription = "$titleAccessibilityKey."
                    },
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.s,
            )
            // The body text has no semantics override, so it is read exactly as shown.
            Text(
                text,
                color = Theme.colors.text.onDark,
                style = Theme.typography.copy.m.regular,
            )
        }
    }
}

/*
 * Draws one tappable list row: an optional 40dp image followed by a title stacked over a subtitle,
 * with colours that default to the theme's black and black60 and can be overridden.
 */
package com.ralnenix.blossom.ui.components.listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Written for the build: TableCellXS forwards to TableCell, which no source held. A clickable row
 * with the optional image before a title and a subtitle.
 */
@Composable
fun TableCell(
    title: String,
    modifier: Modifier = Modifier,
    painter: AsyncImagePainter? = null,
    titleColor: Color = Theme.colors.text.black,
    subtitleColor: Color = Theme.colors.text.black60,
    onClick: () -> Unit,
    subtitle: String,
) {
    // clickable comes before padding, so the whole padded area responds to taps and shows the
    // ripple, not just the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Theme.dimensions.spacing._16, vertical = Theme.dimensions.spacing._12),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is drawn only when a painter is given; it has no content description, so
        // screen readers skip it.
        painter?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(40.dp)) }
        // With spacedBy(12), the column sits 12 spacing units after the image, or at the row's
        // start when there is no image.
        Column {
            // The title uses the regular copy M style, and the subtitle below uses copy S.
            Text(text = title, color = titleColor, style = Theme.typography.copy.m.regular)
            Text(text = subtitle, color = subtitleColor, style = Theme.typography.copy.s)
        }
    }
}

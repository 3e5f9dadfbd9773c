/*
 * Passes every argument unchanged to TableCell, supplying only theme text colours and a null
 * painter as defaults.
 */
package com.ralnenix.blossom.ui.components.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import coil3.compose.AsyncImagePainter

import com.ralnenix.blossom.ui.theme.Theme

/**
 * onClick and subtitle have no defaults, and subtitle follows defaulted parameters, so callers
 * usually pass it by name.
 */
@Composable
fun TableCellXS(
    title: String,
    modifier: Modifier = Modifier,
    painter: AsyncImagePainter? = null,
    titleColor: Color = Theme.colors.text.black,
    subtitleColor: Color = Theme.colors.text.black60,
    onClick: () -> Unit,
    subtitle: String,
) {
    TableCell(
        title = title,
        modifier = modifier,
        painter = painter,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        onClick = onClick,
        subtitle = subtitle,
    )
}

/*
 * Groups a theme's text styles: most roles are one TextStyle, while button, copy, headline and
 * title nest styles under short keys.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.ui.text.TextStyle

data class OGTypography(
    val caption: TextStyle,
    val footnote: TextStyle,
    val label: TextStyle,
    val section: TextStyle,
    val tabnavigation: TextStyle,
    val button: Button,
    val copy: Copy,
    val headline: Headline,
    val title: Title,
    val appbar: TextStyle
) {
    /**
     * Button nests one level deeper than the others, reached as button.label.M or button.label.S.
     */
    data class Button(val label: Label) {
        data class Label(val M: TextStyle, val S: TextStyle)
    }

    data class Copy(
        val L: TextStyle,
        val M: TextStyle,
        val S: TextStyle,
        val XL: TextStyle
    )

    data class Headline(val L: TextStyle, val XL: TextStyle, val XXL: TextStyle)

    data class Title(val M: TextStyle, val S: TextStyle)
}

/*
 * Holds shared text-style building blocks for the theme, pairing platform and line-height settings
 * with the Inter family built from two bundled font resources.
 */
@file:JvmName("SunshineTypographyKt")

package com.ralnenix.blossom.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.ralnenix.blossom.ui.R

/**
 * Built with every default and kept internal, so only this module can attach it to text styles.
 */
internal val platformStyle = PlatformTextStyle()

/**
 * Center splits extra line height evenly above and below the glyphs, and Trim.None keeps that
 * space on the first and last lines too.
 */
internal val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
)

/** The Inter font family. */
val inter: FontFamily = FontFamily(
        Font(resId = R.font.inter_regular, weight = FontWeight.W400),
        Font(resId = R.font.inter_bold, weight = FontWeight.W700)
)

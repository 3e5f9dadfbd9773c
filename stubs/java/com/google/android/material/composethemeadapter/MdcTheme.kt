// Stand-in for compose-theme-adapter's MdcTheme (com.google.android.material:compose-theme-adapter
// is not served): reads the colors of the current Context's Android theme and applies them to
// Material3's MaterialTheme around the content.
package com.google.android.material.composethemeadapter

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colorScheme = remember(context) { colorSchemeOf(context) }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/** Takes each color the Android theme sets; colors it does not set stay Material3's defaults. */
private fun colorSchemeOf(context: Context): ColorScheme {
    val base = lightColorScheme()
    fun themeColor(attr: Int, fallback: Color): Color {
        val values = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return if (values.hasValue(0)) Color(values.getColor(0, 0)) else fallback
        } finally {
            values.recycle()
        }
    }
    val background = themeColor(android.R.attr.colorBackground, base.background)
    return base.copy(
        primary = themeColor(android.R.attr.colorPrimary, base.primary),
        primaryContainer = themeColor(android.R.attr.colorPrimaryDark, base.primaryContainer),
        secondary = themeColor(android.R.attr.colorAccent, base.secondary),
        background = background,
        surface = background,
        error = themeColor(android.R.attr.colorError, base.error),
        onBackground = themeColor(android.R.attr.textColorPrimary, base.onBackground),
        onSurface = themeColor(android.R.attr.textColorPrimary, base.onSurface),
    )
}

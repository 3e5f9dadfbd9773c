/*
 * Models the three kinds of title an app bar can show: plain text, a logo, or custom composable
 * content.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.runtime.Composable

sealed interface TopAppBarTitle {
    data class Text(val text: String) : TopAppBarTitle

    data object Logo : TopAppBarTitle

    data class TitleComposable(val content: @Composable () -> Unit) : TopAppBarTitle

    companion object {
        /**
         * Maps exactly "toolbar_logo" to Logo, and any other string to Text of that string, so
         * null gives Text with an empty string.
         */
        fun fromString(title: String?): TopAppBarTitle {
            return when (title) {
                "toolbar_logo" ->
                    Logo
                else -> Text(title ?: "")
            }
        }
    }
}

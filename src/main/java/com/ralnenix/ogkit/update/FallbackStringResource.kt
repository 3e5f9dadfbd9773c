/*
 * Picks display text: the given string unless it is null or blank, otherwise the string resource.
 */
package com.ralnenix.ogkit.update

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class FallbackStringResource(
    val string: String?,
    @StringRes val stringRes: Int
) {
    @Composable
    fun getText(): String {
        // Strings of only whitespace also fall back.
        return if (string.isNullOrBlank()) {
            stringResource(stringRes)
        } else {
            string
        }
    }
}

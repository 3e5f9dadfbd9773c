package com.ralnenix.ogkit.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * Applies [paddingValues] (e.g. a scaffold's inner padding) and consumes them as window insets, so
 * nested content does not pad for the same system bars a second time.
 */
fun Modifier.applyAndConsumePaddings(paddingValues: PaddingValues): Modifier =
    padding(paddingValues).consumeWindowInsets(paddingValues)

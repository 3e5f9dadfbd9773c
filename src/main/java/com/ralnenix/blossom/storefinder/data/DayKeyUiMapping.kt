/*
 * Pairs a day key with a composable producing its display text.
 */
package com.ralnenix.blossom.storefinder.data

import androidx.compose.runtime.Composable

internal data class DayKeyUiMapping(val dayKey: String, val dayString: @Composable () -> String)

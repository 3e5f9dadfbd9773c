/*
 * Bundles a Modifier and an ErrorType into a ComposableSpec data class.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

data class ErrorImageSpec(
    val modifier: Modifier,
    val errorType: ErrorType,
) : ComposableSpec

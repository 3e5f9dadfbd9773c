package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * A UI error.
 *
 * @property onReloadClicked invoked when the user asks to reload
 * @property errorCode optional code shown beneath the error
 */
data class ErrorUISpec(
    val errorType: ErrorType,
    val onReloadClicked: (ErrorType) -> Unit,
    val errorCode: String?,
) : ComposableSpec

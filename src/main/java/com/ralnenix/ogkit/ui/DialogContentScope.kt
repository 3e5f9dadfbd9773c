/*
 * Values handed to dialog content: popup mode, content padding and a dismiss callback.
 */
package com.ralnenix.ogkit.ui

import androidx.compose.foundation.layout.PaddingValues

data class DialogContentScope(
    val isShownAsPopup: Boolean,
    val paddingValues: PaddingValues,
    val onDismiss: () -> Unit,
)

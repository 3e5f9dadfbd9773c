/*
 * Pairs a button label with the action that a click runs.
 */
package com.ralnenix.ogkit.inbox.ui.compose

data class ButtonData(
    val text: String,
    val onClick: () -> Unit
)

/*
 * Bundles what an inbox info screen spec carries: illustration type, headline, body text, an
 * optional button, content insets, and a composable legal hint drawn with a given modifier.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

data class InboxInfoScreenSpec(
    val type: InboxInfoIllustrationType,
    val headline: String,
    val text: String,
    val button: ButtonData?,
    val contentInsets: PaddingValues,
    val legalHint: @Composable (Modifier) -> Unit
) : ComposableSpec

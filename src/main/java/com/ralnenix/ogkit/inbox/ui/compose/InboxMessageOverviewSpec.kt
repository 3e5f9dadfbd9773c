/*
 * Bundles a message, its list index and a click action for a message overview spec.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

data class InboxMessageOverviewSpec(
    val message: Message,
    val index: Int,
    val onClick: () -> Unit
) : ComposableSpec

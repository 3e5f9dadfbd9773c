/*
 * Bundles the modifier and illustration type that an inbox info illustration spec carries.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class InboxInfoIllustrationSpec(
    val modifier: Modifier,
    val type: InboxInfoIllustrationType
) : ComposableSpec

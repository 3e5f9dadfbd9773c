/*
 * Bundles a search field's text, click callback, clickable flag and modifier as a ComposableSpec.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class SearchFieldSpec(
    val text: String,
    val onClick: () -> Unit,
    val clickable: Boolean = true,
    val modifier: Modifier = Modifier,
) : ComposableSpec

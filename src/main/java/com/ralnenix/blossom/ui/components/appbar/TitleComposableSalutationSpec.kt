/*
 * Holds an optional salutation string and a modifier, which defaults to the empty Modifier and
 * stays private to the spec.
 */
package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class TitleComposableSalutationSpec(
    val salutation: String?,
    private val modifier: Modifier = Modifier,
) : ComposableSpec

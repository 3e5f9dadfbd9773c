/*
 * Carries the modifier that AppUpdateIcon applies to its illustration.
 */
package com.ralnenix.ogkit.update

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

data class ForceUpdateIconSpec(
    val modifier: Modifier
) : ComposableSpec

/*
 * Describes a whole top app bar: its title, navigation icon, action slots, and an optional scroll
 * behavior and second line, all read by the catalog's top bar lambda.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Only modifier, title, navigationIcon and actions must be given, while titleArrangement defaults
 * to Start, scrollBehavior and secondLineContent to null, and the hide set to empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopAppBarSpec(
    val modifier: Modifier,
    val title: TopAppBarTitle,
    val titleArrangement: Arrangement.Horizontal = Arrangement.Start,
    val navigationIcon: @Composable (() -> Unit)?,
    val actions: List<@Composable () -> Unit>,
    val scrollBehavior: TopAppBarScrollBehavior? = null,
    val actionsToHideWhenSecondLineIsVisible: Set<@Composable () -> Unit> = emptySet(),
    val secondLineContent: @Composable (() -> Unit)? = null,
) : ComposableSpec

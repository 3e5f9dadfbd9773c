/*
 * Holds the arguments for OGKitTopAppBarLayout in an object that is itself a composable lambda. A
 * configured bar layout can then be passed as a plain @Composable () -> Unit and drawn by calling
 * it.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

public class OGKitTopAppBarLayoutLambda(
    private val navigationIconEndPadding: Dp,
    private val mainAppBarHeight : Dp,
    private val navigationIcon: @Composable () -> Unit,
    private val horizontal: Arrangement.Horizontal,
    private val title: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
    private val modifier: Modifier,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val secondLineContent: @Composable (() -> Unit)?,
    private val contentPadding: Dp
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The horizontal field is forwarded as titleHorizontalArrangement. Every other value keeps
        // its name and is passed unchanged, including contentPadding.
        OGKitTopAppBarLayout(
            navigationIconEndPadding = navigationIconEndPadding,
            mainAppBarHeight = mainAppBarHeight,
            navigationIcon = navigationIcon,
            titleHorizontalArrangement = horizontal,
            title = title,
            actions = actions,
            modifier = modifier,
            scrollBehavior = scrollBehavior,
            secondLineContent = secondLineContent,
            contentPadding = contentPadding
        )
    }
}

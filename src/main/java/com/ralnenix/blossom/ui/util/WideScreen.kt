package com.ralnenix.blossom.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Written for the build (callers named it, no source held it): whether the screen is at least
 * 600dp wide, the width from which layouts use their wide (tablet, landscape) form.
 */
@Composable
@ReadOnlyComposable
fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600

/*
 * Shows an indeterminate circular spinner centred on a full-screen box painted with the theme's
 * background0 colour; it takes no parameters, so every caller gets the same look.
 */
package com.ralnenix.blossom.ui.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun LoadingScreen() {
    // The box's TopStart alignment is overridden for the spinner by its own
    // align(Alignment.Center) modifier.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(
                color = Theme.colors.background.background0,
                RectangleShape
            )
            .fillMaxSize()
            .semantics(mergeDescendants = false) {},
    ) {
        // The track uses the same primary100 colour at 20% alpha, so the unfilled ring shows
        // faintly behind the moving arc.
        CircularProgressIndicator(
            color = Theme.colors.primary.primary100,
            trackColor = Theme.colors.primary.primary100.copy(alpha = 0.2f),
            strokeWidth = 4.dp,
            modifier = Modifier
                .size(36.dp)
                .align(Alignment.Center),
        )
    }
}

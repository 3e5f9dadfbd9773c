/*
 * Holds two shared composable lambdas as fields of one object, so every caller reuses the same
 * instances: a tinted 24 dp chevron-down icon and a Grabber.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.controls.Grabber
import com.ralnenix.blossom.ui.theme.Theme

object ComposableSingletonsLegalModalSheetKt {
    /**
     * The null content description marks the icon as decorative for accessibility services.
     */
    internal val `lambda$-502035056`: @Composable () -> Unit =
        {
            Icon(
                Theme.assets.__24x24.chevronDown.primary.getPainter(),
                null,
                modifier = Modifier.size(24.dp, 24.dp),
                tint =
                    Theme.colors.topAppBarElement.action,
            )
        }

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed where that scope is
     * supplied.
     */
    internal val `lambda$-735707762`: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Grabber()
        }
}

/*
 * Draws the themed check icon, tinted with the primary color, inside an animated visibility scope;
 * with a null content description, accessibility services treat it as decorative.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors

internal val TenantSelectionAnimatedIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = LocalOGAssets.current.icons.check.getPainter(),
        tint = LocalOGColors.current.primary.primary100,
        contentDescription = null,
    )
}

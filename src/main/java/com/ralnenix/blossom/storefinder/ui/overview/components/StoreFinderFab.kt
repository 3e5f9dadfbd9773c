/*
 * Draws the store finder's floating action button with a locator icon and passes clicks straight
 * to onClick. The corners are CornerSize(25), which is 25 percent of the button's size. The
 * keyboardFocusBorder modifier is applied to the button. Only the icon's spoken label changes:
 * isMapScreen chooses between the map key and the list key.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

@Composable
fun StoreFinderFab(onClick: () -> Unit, isMapScreen: Boolean) {
    FloatingActionButton(
        modifier = Modifier.keyboardFocusBorder(),
        shape = MaterialTheme.shapes.small.copy(
            all = CornerSize(25)
        ),
        containerColor = Theme.colors.background.button.primaryDefault,
        onClick = onClick
    ) {
        // The icon's contentDescription is the button's only accessibility label, so each screen
        // mode resolves its own string.
        BlossomIcon(
            painter = Theme.assets.__24x24.locator.getPainter(),
            contentDescription =
            if (isMapScreen) getL10n().resolve("shopFinder.overview.floatingButtonMap.accessibility") else getL10n().resolve("shopFinder.overview.floatingButtonList.accessibility")
        )
    }
}

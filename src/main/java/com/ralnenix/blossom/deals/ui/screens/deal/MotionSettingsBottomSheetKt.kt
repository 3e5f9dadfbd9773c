/*
 * Shows a modal bottom sheet with a title, an explanatory text and a switch row for the motion
 * setting. The sheet keeps no state of its own. The caller passes the current value as enabled and
 * gets the requested new value through onClick. The switch therefore only changes after the caller
 * recomposes with an updated enabled. Every visible string is resolved from a localisation key
 * through getL10n().
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner

/**
 * The opt-in is required because Material3 marks ModalBottomSheet as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MotionSettingsBottomSheet(
    onSheetDismiss: () -> Unit,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // Swiping down or tapping the scrim calls onSheetDismiss; the sheet stays on screen until the
    // caller stops composing it.
    ModalBottomSheet(
        onDismissRequest = onSheetDismiss,
        containerColor = Theme.colors.background.background0,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getL10n().resolve("general.motionSetting.sheet.title"),
                modifier =
                    Modifier
                        .padding(vertical = 8.dp, horizontal = 24.dp)
                        .semantics(mergeDescendants = false) {},
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.m,
            )
            Text(
                text = getL10n().resolve("general.motionSetting.sheet.copy"),
                modifier =
                    Modifier
                        .padding(vertical = 8.dp, horizontal = 24.dp),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )

            // The current value and callback are passed straight through, so the row and the
            // caller always agree on the state.
            MotionSheetSwitchRow(
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

/**
 * Tapping anywhere in the row or on the switch requests the inverted value. For example, enabled =
 * true leads to onClick(false).
 */
@Composable
fun MotionSheetSwitchRow(
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // Padding is applied after clickable, so the 24 dp padding is part of the touch target and the
    // ripple area.
    Row(
        modifier =
            Modifier
                .keyboardFocusBorderInner()
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onClick(!enabled)
                    },
                ).padding(all = 24.dp)
                .semantics(mergeDescendants = false) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the Switch, so long copy wraps
        // instead of pushing the switch off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getL10n().resolve("general.motionSetting.toggle.title"),
                modifier = Modifier.padding(bottom = 16.dp),
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.m,
            )

            Text(
                text = getL10n().resolve("motionSetting.toggle.copy"),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )
        }

        // Switch passes !checked to onCheckedChange, so computing !enabled here gives the same
        // value as the row's click path.
        Switch(
            checked = enabled,
            onCheckedChange = { onClick(!enabled) },
            modifier =
                Modifier
                    .keyboardFocusBorder()
                    .semantics(mergeDescendants = false) {},
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = Theme.colors.background.background0,
                    checkedTrackColor = Theme.colors.accent.success,
                    uncheckedThumbColor = Theme.colors.background.background40,
                    uncheckedTrackColor = Theme.colors.background.background20,
                    uncheckedBorderColor = Theme.colors.background.background20,
                ),
        )
    }
}

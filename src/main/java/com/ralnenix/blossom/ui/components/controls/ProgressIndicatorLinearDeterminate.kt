package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * An indeterminate linear progress bar spanning the full width, 4 dp tall. Primary100 colours the
 * indicator and Primary50 the track.
 */
@Composable
fun ProgressIndicatorLinearDeterminate() {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth().height(4.dp),
        color = Theme.colors.primary.primary100,
        backgroundColor = Theme.colors.primary.primary50,
    )
}

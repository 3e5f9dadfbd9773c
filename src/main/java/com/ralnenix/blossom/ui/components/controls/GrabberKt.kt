/*
 * Draws a small fully rounded bar in a muted background tone, with 6 dp of padding above and below
 * it.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Grabber(modifier: Modifier = Modifier) {

    Surface(
        modifier = modifier.padding(top = 6.dp, bottom = 6.dp),
        shape = RoundedCornerShape(
            Theme.dimensions.shape.full
        ),
        color = Theme.colors.background.background20
    ) {
        // The empty Box is the Surface's only content, so its fixed 36 by 4 dp size sets the size
        // of the bar.
        Box(
            Modifier
                .height(4.dp)
                .width(36.dp),
        )
    }
}

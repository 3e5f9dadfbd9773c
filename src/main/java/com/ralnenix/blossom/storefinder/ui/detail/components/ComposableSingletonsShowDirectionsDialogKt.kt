/*
 * Holds two composable lambdas as properties of a singleton object. The first is a centered header
 * with a location icon above a bold localized title. The second is a localized message line.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsShowDirectionsDialogKt {
    internal val `lambda$-841993308`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val image = Theme.assets.__24x24.location.getPainter()
            val color = Theme.colors.text.black60
            // An empty contentDescription combined with hideFromAccessibility makes screen readers
            // skip the icon, so only the heading text is read.
            Icon(
                painter = image,
                contentDescription = "",
                modifier = Modifier.semantics { hideFromAccessibility() },
                tint = color,
            )
            // The 16dp top padding spaces the title below the icon. The heading semantics mark it
            // as a heading for accessibility navigation.
            Text(
                text = getL10n().resolve("shopFinder.shopLocationOnMap"),
                fontWeight = FontWeight.Bold,
                style = Theme.typography.headline.xl,
                modifier = Modifier.padding(top = 16.dp).semantics { heading() },
            )
        }
    }

    /**
     * The message uses Text's default style, unlike the header, which sets theme typography
     * explicitly.
     */
    internal val `lambda$1350520485`: @Composable () -> Unit = {
        // show message
        Text(text = getL10n().resolve("shopFinder.showMapDialogMessage"))
    }
}

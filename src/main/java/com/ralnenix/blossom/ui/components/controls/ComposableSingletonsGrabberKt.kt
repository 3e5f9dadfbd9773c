/*
 * Holds composable lambdas for the grabber control: a private catalog entry drawing Grabber with
 * its defaults, and a fixed-size handle box.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object ComposableSingletonsGrabberKt {
    // Catalog entry showing the grabber with its default look
    private val grabberCatalogEntry: @Composable CatalogScope.() -> Unit = { Grabber() }

    /**
     * The box is 36 dp wide and 4 dp tall with no background or content, so it only takes up
     * space.
     */
    internal val grabberHandle: @Composable () -> Unit = {
        Box(Modifier.size(width = 36.dp, height = 4.dp))
    }
}

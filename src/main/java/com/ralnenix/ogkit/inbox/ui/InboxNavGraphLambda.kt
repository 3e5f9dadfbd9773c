/*
 * Composable lambdas for inbox navigation destinations and catalog previews: two rebuild a typed
 * route from a back-stack entry and show its screen, one picks a themed illustration by spec type.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

internal object InboxNavGraphLambda {
    /**
     * toRoute decodes InboxOverviewRoute from the entry's arguments, so the entry must come from a
     * destination registered with that route type.
     */
    val overviewScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        InboxOverviewScreen(entry.toRoute<InboxOverviewRoute>())
    }

    // Catalog preview of the inbox illustrations; PUSH reuses the empty-inbox artwork.
    val illustration: @Composable CatalogScope.(InboxInfoIllustrationSpec) -> Unit = { spec ->
        val painter: Painter = when (spec.type) {
            // The when is exhaustive with no else, so a new illustration type fails to compile
            // until mapped here.
            InboxInfoIllustrationType.ERROR -> LocalOGAssets.current.illustrations.inbox.messageError.getPainter()
            InboxInfoIllustrationType.EMPTY -> LocalOGAssets.current.illustrations.inbox.empty.getPainter()
            InboxInfoIllustrationType.PUSH -> LocalOGAssets.current.illustrations.inbox.empty.getPainter()
        }
        Image(painter, null)
    }

    /**
     * messageId and the optional deepLink are read back from the entry's arguments.
     */
    val messageScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        InboxMessageScreen(entry.toRoute<InboxMessageRoute>())
    }
}

/*
 * Provides two composable lambdas for the toast UI: a catalog preview that stacks sample toasts in
 * a gray column, and a renderer that turns a State into a BetterToast. The renderer runs inside an
 * AnimatedContentScope receiver.
 */
package com.ralnenix.blossom.ui.bettertoast

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.blossom.ui.resolve

/**
 * The samples mix short and long messages, with and without an icon, so text wrapping and icon
 * layout can be compared side by side.
 */
internal val betterToastCatalog: @Composable CatalogScope.() -> Unit = {
    Column(
        modifier = Modifier.background(Color.Gray, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BetterToast(message = "This is a simple toast", status = Status.SUCCESS)
        BetterToast(
            message = "This is a toast with icon",
            status = Status.WARNING,
            icon = Theme.assets.__24x24.danger,
        )
        BetterToast(
            message = "This is a toast without icon and very long text that will not properly fit into a single line so we can see what happens then.",
            status = Status.ERROR,
        )
        BetterToast(
            message = "This is a toast with icon and very long text that will not properly fit into a single line so we can see what happens then.",
            status = Status.SUCCESS,
            icon = Theme.assets.__24x24.checkmark.primary,
        )
    }
}

/**
 * Receives the State to render and shows at most one toast.
 */
internal val betterToastContent: @Composable AnimatedContentScope.(State) -> Unit = { state ->
    when (state) {
        // Nothing is composed for None, so the slot stays empty.
        State.None -> {
        }

        is State.Toast -> {
            BetterToast(
                message = state.message.resolve(),
                status = state.status,
                icon = state.icon,
            )
        }
    }
}

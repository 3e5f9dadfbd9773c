package com.ralnenix.ogkit.ui.compose

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A compose view that renders the Compose content of a full screen dialog window.
 */
@SuppressLint("ViewConstructor")
internal class FullScreenDialogContent(context: Context) : AbstractComposeView(context, null) {

    /**
     * Backed by Compose state so that assigning new content recomposes the view.
     */
    var content: @Composable () -> Unit by mutableStateOf<@Composable () -> Unit>({})

    @Composable
    override fun Content() {
        content()
    }
}

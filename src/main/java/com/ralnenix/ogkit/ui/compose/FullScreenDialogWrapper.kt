package com.ralnenix.ogkit.ui.compose

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import de.heine.mobile.R
import java.util.UUID

/**
 * The dialog wrapper provides the [window] that shows a [FullScreenDialogContent] on top of
 * other content.
 *
 * The [onDismissRequest] is called when the user presses back.
 */
internal class FullScreenDialogWrapper(
    composeView: View,
    dialogId: UUID,
    val onDismissRequest: () -> Unit,
    onWindowCreated: (Window) -> Unit,
) : Dialog(
    ContextThemeWrapper(composeView.context, R.style.Dialog_Fullscreen),
    R.style.ThemeOverlay_MaterialComponents,
) {

    /**
     * The view that holds the content of the dialog.
     */
    val dialogContent: FullScreenDialogContent

    init {
        // A Dialog built with a context always has a window; this fails fast otherwise.
        val dialogWindow = checkNotNull(window) { "Dialog has no window" }
        // Content draws edge to edge and handles system insets itself.
        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)

        val content = FullScreenDialogContent(context)
        // Gives saveable state a per-dialog key so several dialogs don't collide.
        content.setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        content.clipChildren = false
        dialogContent = content

        // Enable children to draw their shadow by disabling the clipping of the window's view groups.
        dialogWindow.decorView.let { it as? ViewGroup }?.let {
            // Walks the decor tree clearing clipChildren so shadows can extend beyond their
            // parents.
            disableClipping(it)
        }

        // The window is not resized for the keyboard; content handles insets.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Owners are set after setContentView but before composition starts, which needs a
        // lifecycle owner.
        setContentView(dialogContent)
        // Pass the view tree owners of the compose view on to the dialog content
        dialogContent.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogContent.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogContent.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Called last so the callback sees a fully configured window.
        onWindowCreated(dialogWindow)
    }

    fun disableClipping(parent: ViewGroup) {
        parent.clipChildren = false
        // Stops at the Compose content; its inner views keep their own clipping.
        if (parent is FullScreenDialogContent) {
            return
        }
        for (i in 0 until parent.childCount) {
            (parent.getChildAt(i) as? ViewGroup)?.let {
                disableClipping(it)
            }
        }
    }

    /**
     * Back presses go to the caller, which decides whether to close.
     */
    override fun onBackPressed() {
        onDismissRequest()
    }

    /**
     * Outside touches and back no longer close the dialog on their own; only the caller dismisses
     * it.
     */
    override fun cancel() {
        // Prevents the dialog from dismissing itself
        return
    }
}

/*
 * Hosts composable content in its own dialog window tied to the current view. LargeScreenDialog
 * creates one FullScreenDialogWrapper per view and links the wrapper's ComposeView to the caller's
 * composition, so theme locals carry over. It shows the dialog while the call stays composed, then
 * dismisses it and disposes its composition when the call leaves. LargeScreenDialogContent then
 * picks, from the window's own size, between a width-limited centred popup and a full-window
 * layout.
 */
package com.ralnenix.ogkit.ui.compose

import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.layout.LargeScreenMaxContentWidth
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGThemeConfig
import java.util.UUID

/**
 * Shows [content] in its own full-screen dialog window ([FullScreenDialogWrapper]) dimmed by
 * [dimAmount]. On a screen wider than [LargeScreenMaxContentWidth] with a theme that limits the
 * content width, the content is shown as a centred popup (isShownAsPopup true, no content
 * padding); otherwise it fills the window and gets the bottom and side system bar paddings as
 * contentPadding. Back calls [onDismissRequest]; [onWindowCreated] may adjust the window.
 */
@Composable
fun LargeScreenDialog(
    onDismissRequest: () -> Unit,
    dimAmount: Float = 0.6f,
    onWindowCreated: ((Window) -> Unit)? = null,
    content: @Composable (isShownAsPopup: Boolean, contentPadding: PaddingValues) -> Unit,
) {
    val view = LocalView.current
    // Lets the dialog's separate composition read this composition's locals, such as the theme
    // colors and config read by LargeScreenDialogContent.
    val compositionContext = rememberCompositionContext()
    // The remembered dialog calls these holders, so later callbacks and content are used without
    // recreating the window.
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val currentContent by rememberUpdatedState(content)
    // Keyed on the view only: a dialog that already exists keeps the dimAmount and onWindowCreated
    // it was created with.
    val dialog = remember(view) {
        FullScreenDialogWrapper(
            composeView = view,
            dialogId = UUID.randomUUID(),
            onDismissRequest = { currentOnDismissRequest() },
            onWindowCreated = FullScreenDialogKtLambda1(dimAmount, onWindowCreated ?: {}),
        ).apply {
            // Set before the content is assigned, so the content composes under the caller's
            // composition from the start.
            dialogContent.setParentCompositionContext(compositionContext)
            dialogContent.content = { LargeScreenDialogContent(currentContent) }
        }
    }
    // Ties the window to composition: shown on entering, and dismissed when the dialog changes or
    // the caller leaves.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            // Disposed after dismissing so the dialog content's effects end together with the
            // window.
            dialog.dialogContent.disposeComposition()
        }
    }
}

/**
 * Example with the 600dp limit: in an 840dp × 700dp window the popup box is at most 600dp wide and
 * 652dp tall, with 8dp rounded corners; in a 400dp-wide window, or when the theme does not limit
 * the width, the content fills the window.
 */
@Composable
private fun LargeScreenDialogContent(
    content: @Composable (isShownAsPopup: Boolean, contentPadding: PaddingValues) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val background = LocalOGColors.current.background.background0
        // Both conditions are needed; the theme switch alone keeps a narrow window full-screen.
        if (LocalOGThemeConfig.current.limitContentWidth && maxWidth > LargeScreenMaxContentWidth) {
            Box(
                modifier = Modifier
                    .widthIn(max = LargeScreenMaxContentWidth)
                    .heightIn(max = maxHeight - 48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(background),
            ) {
                // The popup gets empty padding; only the full-window case passes insets on.
                content(true, PaddingValues())
            }
        } else {
            Box(modifier = Modifier.fillMaxSize().background(background)) {
                // The top inset is left out of the padding; the bottom and side insets come from
                // safeDrawing, which covers system bars, cutouts and the keyboard.
                content(false, WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal).asPaddingValues())
            }
        }
    }
}

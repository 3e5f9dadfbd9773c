/*
 * Builds the view tree for a message: a MessageWebView of the given width and height, wired to an
 * InboxWebViewClient with the supplied callbacks and wrapped in a FrameLayout of the same size.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState

import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.ui.widget.MessageWebView

internal class MessageWebViewFactory constructor(
    private val width: Int,
    private val height: Int,
    private val onLoadingFinished: () -> Unit,
    private val message: Message,
    private val onErrorFound: () -> Unit,
    private val onLinkFound: (Uri) -> Unit,
    private val webViewState: MutableState<MessageWebView?>
) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        val webView = MessageWebView(context)
        webView.layoutParams = ViewGroup.LayoutParams(
            this.width,
            this.height
        )
        webView.webViewClient =
            InboxWebViewClient(
                this.onLoadingFinished,
                this.message,
                this.onErrorFound,
                this.onLinkFound
            )
        // Each invoke creates a new web view and overwrites webViewState, so code holding the
        // state reaches only the latest view; nothing here loads the message.
        this.webViewState.value = webView
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams =
            ViewGroup.LayoutParams(
                this.width,
                this.height
            )
        frameLayout.addView(webView)
        return frameLayout
    }
}

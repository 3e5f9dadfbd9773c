/*
 * Extends the message web view client so that, on each overridden callback, the base client runs
 * first and the screen's callbacks follow.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.ralnenix.ogkit.base.util.isEquivalentTo

import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.ui.widget.MessageWebViewClient

import timber.log.Timber

/**
 *  A [MessageWebViewClient] that calls [onLoadingFinished] when a page has finished loading, [onErrorFound] when loading
 *  the body of [message] fails, and [onLinkFound] for links the base client does not handle.
 */
class InboxWebViewClient(
    private val onLoadingFinished: () -> Unit,
    private val message: Message,
    private val onErrorFound: () -> Unit,
    private val onLinkFound: (Uri) -> Unit
) : MessageWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.i("Page Loading finished")
        onLoadingFinished.invoke()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only a failure of the message body itself counts, and isEquivalentTo decides the match;
        // errors of other resources, whose urls differ from bodyUrl, are ignored.
        if (request.url != null && Uri.parse(message.bodyUrl).isEquivalentTo(request.url)) {
            onErrorFound.invoke()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        if (super.shouldOverrideUrlLoading(view, request)) {
            return true
        }

        // Any link the base client leaves unhandled goes to onLinkFound and returns true, so the
        // WebView does not navigate to it by itself; only a null request falls back to default
        // loading.
        val uri = request?.url

        if (uri != null) {
            onLinkFound.invoke(uri)
            return true
        }

        return false
    }
}

// Stand-in for the Airship SDK's MessageWebViewClient (Airship is not served as a Maven artifact):
// handles the Airship "uairship://" links and leaves every other link to the subclass.
package com.urbanairship.messagecenter.ui.widget

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class MessageWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        request?.url?.scheme == "uairship"
}

// Stand-in for the Airship SDK's MessageWebView (Airship is not served as a Maven artifact): a
// WebView that shows a message body.
package com.urbanairship.messagecenter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.urbanairship.messagecenter.Message

@SuppressLint("SetJavaScriptEnabled")
open class MessageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attrs, defStyle) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** Loads the body of [message]. */
    fun loadMessage(message: Message) = loadUrl(message.bodyUrl)
}

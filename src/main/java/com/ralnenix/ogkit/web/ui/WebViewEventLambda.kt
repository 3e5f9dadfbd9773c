/*
 * Adapts a nullable one-argument callback to several kinds of events by a numeric code: each code
 * casts or wraps the incoming value before forwarding it.
 */
package com.ralnenix.ogkit.web.ui

import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderPages
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreClusterItem
import com.ralnenix.ogkit.web.webview.OGKitWebView

class WebViewEventLambda(
    val callback: Int,
    val receiver: Function1<Any?, Any?>?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (callback) {
        0 -> Unit.also { receiver?.invoke(value as OGKitWebView) }
        1 -> Unit.also { receiver!!(StoreFinderContract.Event.ChangeView(value as StoreFinderPages)) }
        // Code 2 forwards only the item's storesModel and returns true; every other code returns
        // Unit.
        2 -> true.also { receiver!!((value as StoreClusterItem).storesModel) }
        3 -> Unit.also { receiver!!(value as Boolean) }
        else -> Unit.also { receiver!!(value as OGKitWebView) }
    }
}

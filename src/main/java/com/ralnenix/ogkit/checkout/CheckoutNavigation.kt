package com.ralnenix.ogkit.checkout

import android.net.Uri

/**
 * A navigation inside the checkout, as decided by [CheckoutNavigator].
 */
sealed class CheckoutNavigation {

    /**
     * Opens [uri] in a new checkout web page; [isSuccessUrl] tells whether it is a success page.
     */
    data class WebView(
        val uri: Uri,
        val referrerUrl: Uri?,
        val isSuccessUrl: Boolean,
    ) : CheckoutNavigation()

    /**
     * Opens [uri] in a Custom Tab, outside the checkout.
     */
    data class CustomTab(
        val uri: Uri,
        val referrerUrl: Uri?,
    ) : CheckoutNavigation()

    /**
     * Leaves the checkout for [uri]; [isBaseUrl] tells whether it is the shop's base url, and
     * [queryParams] are handed on to the app's navigation.
     */
    data class Close(
        val uri: Uri,
        val referrerUrl: Uri?,
        val isBaseUrl: Boolean,
        val queryParams: Map<String, Any?> = emptyMap(),
    ) : CheckoutNavigation()

    /**
     * The checkout has reached its success state.
     */
    data object Success : CheckoutNavigation()

    /**
     * The checkout is completed.
     */
    data object Completed : CheckoutNavigation()
}

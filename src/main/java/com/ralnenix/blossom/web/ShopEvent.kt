/*
 * Page-load states of a shop web view, each holding the URL, which may be null.
 */
package com.ralnenix.blossom.web

sealed interface ShopEvent {
    val url: String?

    data class Started(override val url: String?) : ShopEvent
    data class Finished(override val url: String?) : ShopEvent
    data class FinishedWithError(override val url: String?) : ShopEvent

}

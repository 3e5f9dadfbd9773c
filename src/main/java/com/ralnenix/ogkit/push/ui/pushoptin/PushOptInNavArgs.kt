package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Navigation arguments of the push opt-in dialog.
 */
object PushOptInNavArgs {

    /**
     * Which opt-in is shown; it decides the tracked origin and, for [Custom], the content.
     */
    @Serializable
    sealed interface Type : Parcelable {
        @Parcelize
        @Serializable
        data object PrePush : Type

        @Parcelize
        @Serializable
        data object CheckoutPush : Type

        @Parcelize
        @Serializable
        data object ReavailabilityPush : Type

        /**
         * A promotion layer with its own [headline] and [usps]; [origin] names where it was opened.
         */
        @Parcelize
        @Serializable
        data class Custom(
            val headline: String,
            val origin: String,
            val usps: List<Usp>,
        ) : Type
    }
}

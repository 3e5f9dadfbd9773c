/*
 * Models the messages a web page sends over the app's bridge as a closed set of typed events, each
 * exposing a string key that names it. Most subtypes pair the page url with a small payload, such
 * as a count, a flag, a title or tracking data. Their keys are constants in companion objects, so
 * callers can match an incoming name against a KEY before any instance exists. The one exception
 * is Generic, which takes its key at construction.
 */
package com.ralnenix.blossom.web

import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.blossom.web.model.PushPromotionLayerData
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedNetData
import kotlinx.serialization.json.JsonObject

/**
 * Being sealed, a when over WebBridgeEvent can be exhaustive without an else branch; adding a
 * subtype forces every such when to handle it.
 */
sealed interface WebBridgeEvent {
    val key: String

    data class Settings(
        val url: String,
        val tracking: Tracking,
    ) : WebBridgeEvent {

        companion object {
            internal const val KEY = "settings"
        }

        override val key = KEY

        /**
         * services defaults to an empty list, so a Settings event can be built from the global
         * opt-in flag alone.
         */
        data class Tracking(
            val globalOptIn: Boolean,
            val services: List<Service> = listOf(),
        ) {
            data class Service(
                val name: String,
                val optIn: Boolean,
            )
        }
    }

    /**
     * Badge groups the three counter updates so code can treat any of them alike; for example, a
     * Cart with count 3 reports key "basket".
     */
    sealed interface Badge : WebBridgeEvent {

        /**
         * Although url is private, as a data class constructor property it still takes part in
         * equals, hashCode and toString, so two Cart events with equal counts but different urls
         * are not equal.
         */
        data class Cart(private val url: String, val count: Int) : Badge {

            override val key = KEY

            companion object {

                const val KEY = "basket"
            }
        }

        data class Wishlist(private val url: String, val count: Int) : Badge {

            override val key = KEY

            companion object {

                const val KEY = "wishlist"
            }
        }

        data class Voucher(private val url: String, val count: Int) : Badge {

            override val key = KEY

            companion object {

                const val KEY = "voucher"
            }
        }
    }

    data class Login(private val url: String, val login: Boolean) : WebBridgeEvent {

        companion object {
            internal const val KEY = "login"
        }

        override val key = KEY
    }

    data class Title(val url: String, val title: String?) : WebBridgeEvent {

        override val key = KEY

        internal companion object {
            const val KEY = "title"
        }
    }

    data class Print(private val url: String, val title: String, private val urlToPrint: String) :
        WebBridgeEvent {

        override val key = Title.KEY

        companion object {
            const val KEY = "print"
        }
    }

    data class Sharing(val url: String, val title: String, val link: String) : WebBridgeEvent {

        override val key = Title.KEY

        internal companion object {

            const val KEY = "sharing"
        }
    }

    /**
     * Carries only the page url, so the key alone identifies the request; the dotted "pdp." prefix
     * is shared with PDPSelectProduct.
     */
    data class PDPReminderSignup(private val url: String) : WebBridgeEvent {

        override val key = KEY

        internal companion object {

            const val KEY = "pdp.reminderSignup"
        }
    }

    data class PDPSelectProduct(private val url: String, val id: String) : WebBridgeEvent {

        override val key = KEY

        internal companion object {

            const val KEY = "pdp.selectProduct"
        }
    }

    /**
     * Holds one net data object, whereas Purchase holds a list of items, and each has its own key.
     */
    data class PurchaseNet(
        private val url: String,
        val purchaseData: PurchaseCompletedNetData,
    ) : WebBridgeEvent {
        override val key = KEY

        internal companion object {
            const val KEY = "purchaseCompletedNet"
        }
    }

    data class Purchase(
        private val url: String,
        val purchaseData: List<PurchaseCompletedItem>,
    ) : WebBridgeEvent {
        override val key = KEY

        internal companion object {
            const val KEY = "purchaseCompleted"
        }
    }

    data class PromoCode(val url: String, val success: Boolean) :
        WebBridgeEvent {
        override val key = KEY

        internal companion object {
            const val KEY = "promoCode"
        }
    }

    /**
     * pushPromotionLayerData is nullable, so a request to show the layer can arrive without
     * content, and handlers must cope with null.
     */
    data class ShowPushPromotionLayer(
        private val url: String,
        val pushPromotionLayerData: PushPromotionLayerData?,
    ) :
        WebBridgeEvent {
        override val key = KEY

        internal companion object {
            const val KEY = "requestShowPushPromotionLayer"
        }
    }

    data class User(private val url: String, val userInfo: UserInfo) :
        WebBridgeEvent {

        override val key = KEY

        internal companion object {
            const val KEY = "userInfo"
        }
    }

    data class Tracking(private val url: String, val value: String?) : WebBridgeEvent {

        internal companion object {

            const val KEY = "tracking"
        }

        override val key = KEY
    }

    /**
     * Has no KEY constant; its key comes from the constructor, so a name without a dedicated
     * subtype can still be carried with its raw string value.
     */
    data class Generic(private val url: String, override val key: String, val value: String?) :
        WebBridgeEvent

    /**
     * Each per-service list is nullable on its own, so consumers must check every one for null
     * before iterating.
     */
    data class TrackingGlobalContext(
        private val url: String,
        val adjust: List<JsonObject>?,
        val airship: List<JsonObject>?,
        val firebase: List<JsonObject>?,
        val snowplow: List<JsonObject>?,
    ) : WebBridgeEvent {

        internal companion object {

            const val KEY = "trackingGlobalContext"
        }

        override val key = KEY
    }
}

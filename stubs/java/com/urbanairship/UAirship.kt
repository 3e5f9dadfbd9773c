// Stand-in for the Airship SDK's UAirship (com.urbanairship:urbanairship-core is not served as a Maven
// artifact). Only the members the app calls: takeOff, shared, the managers, the deep-link listener.
package com.urbanairship

import android.app.Application
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contact.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor(val application: Application, val airshipConfigOptions: AirshipConfigOptions) {

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    val privacyManager = PrivacyManager(airshipConfigOptions.enabledFeatures)
    val pushManager = PushManager()
    val channel = AirshipChannel()
    val contact = Contact()
    val analytics = Analytics()

    /** Receives deep links from push payloads; returns whether the link was handled. */
    var deepLinkListener: ((String) -> Boolean)? = null

    companion object {
        private val lock = Any()
        private var instance: UAirship? = null
        private val pending = mutableListOf<OnReadyCallback>()

        /** Builds the instance, runs [readyCallback] and then every callback that waited for takeoff. */
        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions, readyCallback: OnReadyCallback?) {
            val waiting: List<OnReadyCallback>
            val airship: UAirship
            synchronized(lock) {
                if (instance != null) return
                airship = UAirship(application, options)
                instance = airship
                waiting = pending.toList()
                pending.clear()
                (lock as Object).notifyAll()
            }
            readyCallback?.onAirshipReady(airship)
            waiting.forEach { it.onAirshipReady(airship) }
        }

        /** Calls [callback] once takeoff has happened (at once when it already has). */
        @JvmStatic
        fun shared(callback: OnReadyCallback) {
            val airship = synchronized(lock) { instance ?: run { pending.add(callback); null } }
            airship?.let { callback.onAirshipReady(it) }
        }

        /**
         * The instance after takeoff. As the SDK waits for a takeoff under way, a caller waits for the
         * app's takeoff (its start takes off; here at most 10 s), then throws.
         */
        @JvmStatic
        fun shared(): UAirship = synchronized(lock) {
            val end = System.currentTimeMillis() + 10_000
            while (instance == null && System.currentTimeMillis() < end) (lock as Object).wait(100)
            instance
        } ?: throw IllegalStateException("Take off must be called before shared()")

        @JvmStatic
        val isFlying: Boolean get() = synchronized(lock) { instance != null }
    }
}

// Stand-in for the Airship SDK's AirshipConfigOptions (Airship is not served as a Maven artifact):
// the options the app sets before takeoff.
package com.urbanairship

import android.util.Log

/**
 * Freezes the builder at build(): inProduction picks the production or the development app key,
 * secret and log level, and a null open-URL allow list becomes empty.
 */
class AirshipConfigOptions private constructor(builder: Builder) {
    val inProduction = builder.inProduction
    val appKey: String? = if (builder.inProduction) builder.productionAppKey else builder.developmentAppKey
    val appSecret: String? = if (builder.inProduction) builder.productionAppSecret else builder.developmentAppSecret
    val logLevel: Int = if (builder.inProduction) builder.productionLogLevel else builder.developmentLogLevel
    val isPromptForPermissionOnUserNotificationsEnabled = builder.isPromptForPermissionOnUserNotificationsEnabled
    val notificationIcon = builder.notificationIcon
    val notificationAccentColor = builder.notificationAccentColor
    val site = builder.site
    val enabledFeatures = builder.enabledFeatures
    val urlAllowListScopeOpenUrl: List<String> = builder.urlAllowListScopeOpenUrl.orEmpty()
    val isAllowListScopeOpenSet = builder.isAllowListScopeOpenSet

    class Builder {
        var inProduction: Boolean = false
        var developmentLogLevel: Int = Log.DEBUG
        var productionLogLevel: Int = Log.ERROR
        var isPromptForPermissionOnUserNotificationsEnabled: Boolean = true
        var notificationIcon: Int = 0
        var notificationAccentColor: Int = 0
        var site: String = SITE_US
        var developmentAppKey: String? = null
        var developmentAppSecret: String? = null
        var productionAppKey: String? = null
        var productionAppSecret: String? = null
        var enabledFeatures: PrivacyManager.Feature = PrivacyManager.Feature.NONE
        var urlAllowListScopeOpenUrl: List<String>? = null
        var isAllowListScopeOpenSet: Boolean = false

        fun build() = AirshipConfigOptions(this)
    }

    companion object {
        const val SITE_US = "US"
        const val SITE_EU = "EU"
    }
}

package com.ralnenix.blossom.airship

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.theme.DefaultSunshineColors
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getMessageCenter
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.inbox.initializeInbox
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import java.util.Arrays
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AirshipInitializer : Initializer<Unit>, KoinComponent {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            KoinInitializer::class.java,
            WorkManagerInitializer::class.java
        )
    }

    override fun create(context: Context) {
        val tokenSafe: TokenSafe = get()
        val buildConfig: BuildConfiguration = get()
        val lifecycleScope = getCoroutineScope()

        val isBeta = buildConfig.isBetaVersion
        val options: AirshipConfigOptions = AirshipConfigOptions.Builder().apply {
            // Configure for development or production based on the beta flag.
            inProduction = isBeta.not()
            developmentLogLevel = Log.DEBUG
            productionLogLevel = Log.ERROR

            isPromptForPermissionOnUserNotificationsEnabled = false
            notificationIcon = R.drawable.launcher_notification48x48
            // The splash screen background of the app theme (the Sunshine colors) tints notifications.
            notificationAccentColor = DefaultSunshineColors.background.splashscreen.toArgb()

            // Any site other than "us" falls back to the EU cloud site.
            val airshipSite = "eu".lowercase()
            site = when (airshipSite) {
                "eu" -> "EU"
                "us" -> "US"
                else -> "EU"
            }

            if (isBeta) {
                developmentAppKey = tokenSafe.getCustomToken("AIRSHIP_APP_KEY")
                developmentAppSecret = tokenSafe.getCustomToken("AIRSHIP_APP_SECRET")
            } else {
                productionAppKey = tokenSafe.getCustomToken("AIRSHIP_APP_KEY")
                productionAppSecret = tokenSafe.getCustomToken("AIRSHIP_APP_SECRET")
            }

            // Features enabled on take-off.
            enabledFeatures = PrivacyManager.Feature.reduce(
                listOf(
                    PrivacyManager.Feature.CONTACTS,
                    PrivacyManager.Feature.IN_APP_AUTOMATION,
                    PrivacyManager.Feature.TAGS_AND_ATTRIBUTES,
                ),
            )

            // Allow every URL for the open-URL scope.
            urlAllowListScopeOpenUrl = Arrays.asList("*")
            isAllowListScopeOpenSet = true
        }.build()

        // Take off Airship
        UAirship.takeOff(
            context as Application,
            options,
        ) { airship ->
            airship.privacyManager.enable(
                PrivacyManager.Feature.CONTACTS,
                PrivacyManager.Feature.IN_APP_AUTOMATION,
                PrivacyManager.Feature.TAGS_AND_ATTRIBUTES,
            )

            // Set the deep link listener callback to forward any payload deep
            // links to the navigator.
            airship.deepLinkListener = { s: String -> get<Navigator>().navigate(s); true }
        }

        // Set the onShowMessageCenterListener to offer a callback when the listener is triggered.
        lifecycleScope.launch {
            val airshipProvider = get<AirshipProvider>()
            val messageCenter = airshipProvider.getMessageCenter()
            messageCenter.onShowMessageCenterListener =
                object : MessageCenter.OnShowMessageCenterListener {
                    override fun onShowMessageCenter(s: String?): Boolean {
                        // s is the message id: the message opens in the app's inbox, without one
                        // the inbox overview; the app always shows its own screen.
                        get<Navigator>().navigate(if (s == null) "app://inbox" else "app://inbox/message/$s")
                        return true
                    }
                }

            getCoroutineScope().launch {
                initializeInbox()
            }

            getKoin().getAll<AirshipInitializerAction>()
                .distinctBy { airshipInitializerAction ->
                    airshipInitializerAction::class
                }.map { airshipInitializerAction ->
                    async { airshipInitializerAction.doAfterAirshipTakeOff() }
                }.awaitAll()
        }
    }
}

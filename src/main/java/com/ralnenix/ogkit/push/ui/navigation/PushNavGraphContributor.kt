/*
 * Adds the push screens to a navigation graph: settings as a normal screen and opt-in as a dialog.
 * Each rebuilds its typed route from the back stack entry and passes it to its screen. The opt-in
 * dialog's NavType carries Type both in Bundles and as route text, and its two string methods must
 * stay exact inverses.
 */
package com.ralnenix.ogkit.push.ui.navigation

import android.os.Bundle
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInScreen
import com.ralnenix.ogkit.push.ui.settings.PushSettingsScreen
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.reflect.typeOf
import kotlin.text.encodeToByteArray
import kotlinx.serialization.json.Json
import com.ralnenix.ogkit.ui.FullscreenDialogDestination

class PushNavGraphContributor : NavGraphContributor {

    /**
     * Opt-in is needed because the kotlin.io.encoding Base64 API is marked experimental.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override fun createNavGraphEntries(builder: NavGraphBuilder) {

        builder.composable<PushSettingsRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<PushSettingsRoute>()
            PushSettingsScreen(route)
        }

        builder.dialog<PushOptInRoute>(
            typeMap = mapOf(
                // Parcelable in bundles, URL-safe Base64 of its JSON form in routes
                typeOf<PushOptInNavArgs.Type>() to object : NavType<PushOptInNavArgs.Type>(
                    isNullableAllowed = false
                ) {

                    override fun put(bundle: Bundle, key: String, value: PushOptInNavArgs.Type) {
                        // Stored as a Parcelable, so Type must implement Parcelable for this call
                        // to compile.
                        bundle.putParcelable(key, value)
                    }

                    override fun get(bundle: Bundle, key: String): PushOptInNavArgs.Type? {
                        // Yields null when the key is missing or holds another type.
                        return BundleCompat.getParcelable(bundle, key, PushOptInNavArgs.Type::class.java)
                    }

                    // Reverses serializeAsValue in three steps: Base64 text to bytes, bytes to
                    // UTF-8 JSON, then JSON to Type. Malformed input throws from either decoder.
                    override fun parseValue(value: String): PushOptInNavArgs.Type {
                        val bytes = Base64.UrlSafe.decode(value)
                        return Json.decodeFromString(bytes.decodeToString())
                    }

                    // Raw JSON may contain characters like '/' that break route parsing, so it is
                    // Base64-encoded with the URL-safe alphabet.
                    override fun serializeAsValue(value: PushOptInNavArgs.Type): String {
                        return Json.encodeToString(value).encodeToByteArray().let {
                            Base64.UrlSafe.encode(it)
                        }
                    }
                }
            ),
            dialogProperties = DialogProperties(

            ),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<PushOptInRoute>()
            FullscreenDialogDestination(false, false) { dialogScope ->
                PushOptInScreen(route, dialogScope)
            }
        }
    }

}

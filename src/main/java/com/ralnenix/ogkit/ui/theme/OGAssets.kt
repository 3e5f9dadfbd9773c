/*
 * Describes the image assets a theme draws. OGAssets groups them into icons and illustrations, and
 * each slot holds an AssetDefinition, given either as a drawable resource id or as a painter
 * lambda. Icons and most nested groups supply defaults, so a theme can replace single entries
 * through the data class constructor or copy. Illustrations requires its top-level entries, so
 * callers must pass them all. Flags wraps a map keyed by lowercase country code and adds a Locale
 * lookup that throws when no entry matches.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import de.heine.mobile.R
import com.ralnenix.ogkit.ui.util.resolveResourceId
import java.util.Locale

data class OGAssets(
    val icons: Icons,
    val illustrations: Illustrations,
) {

    data class Icons(
        val homeAsUpIndicator: AssetDefinition = AssetDefinition.Painter {
            /**
             * LocalContext.current and painterResource can only run inside a composition, so this
             * lambda defers the lookup until the icon is drawn rather than when Icons is
             * constructed.
             */
            val context = LocalContext.current
            painterResource(context.resolveResourceId())
        },
        val arrowForward: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_arrow_forward),
        val bullet: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_check),
        val check: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_check),
        val close: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_close),
        val delete: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_delete),
        val push: Push = Push(
            delivery = AssetDefinition.Drawable(R.drawable.push_icon_delivery),
            discount = AssetDefinition.Drawable(R.drawable.push_icon_discount),
            trend = AssetDefinition.Drawable(R.drawable.push_icon_trend)
        ),
        val search: Search = Search()
    ) {

        data class Push(
            val delivery: AssetDefinition,
            val discount: AssetDefinition,
            val trend: AssetDefinition,
        )

        data class Search(
            val search: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_search),
            val enterTerm: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_search_enter_term),
        )
    }

    data class Illustrations(
        val appBarLogo: AssetDefinition,
        val appUpdate: AssetDefinition,
        val badConnection: AssetDefinition,
        val error: AssetDefinition,
        val imagePlaceholder: AssetDefinition,
        val flags: Flags,
        val inbox: Inbox,
        val onboarding: Onboarding,
        val push: Push,
    ) {

        /**
         * Every Map member delegates to the wrapped map, so a Flags value can be read with any
         * plain Map operation as well as by Locale.
         */
        data class Flags(
            val map: Map<String, AssetDefinition>,
        ) : Map<String, AssetDefinition> by map {

            /**
             * The Locale overload never returns null: a missing entry throws IllegalStateException
             * through error, unlike the String get inherited from the map.
             */
            operator fun get(locale: Locale): AssetDefinition {
                // Reads the locale's country, not its language, lowercased with a fixed English
                // locale so the key is the same on any device. For example, Locale("de", "AT")
                // gives "at" and maps to ic_flag_at.
                val language: String = locale.country.lowercase(Locale.ENGLISH)
                // This call resolves to the delegated Map.get(String), so it does not recurse into
                // this overload. A country absent from the map, such as "us" with the default map,
                // throws here.
                return get(language) ?: error("No flag for $language")
            }

            companion object {
                /**
                 * This map is not applied automatically: a caller must pass it to the Flags
                 * constructor to use these eleven entries.
                 */
                val default: Map<String, AssetDefinition> = mapOf(
                    "at" to AssetDefinition.Drawable(R.drawable.ic_flag_at),
                    "be" to AssetDefinition.Drawable(R.drawable.ic_flag_be),
                    "ch" to AssetDefinition.Drawable(R.drawable.ic_flag_ch),
                    "cz" to AssetDefinition.Drawable(R.drawable.ic_flag_cz),
                    "de" to AssetDefinition.Drawable(R.drawable.ic_flag_de),
                    "fr" to AssetDefinition.Drawable(R.drawable.ic_flag_fr),
                    "it" to AssetDefinition.Drawable(R.drawable.ic_flag_it),
                    "lu" to AssetDefinition.Drawable(R.drawable.ic_flag_lu),
                    "nl" to AssetDefinition.Drawable(R.drawable.ic_flag_nl),
                    "no" to AssetDefinition.Drawable(R.drawable.ic_flag_no),
                    "se" to AssetDefinition.Drawable(R.drawable.ic_flag_se),
                )
            }
        }

        data class Inbox(
            val empty: AssetDefinition = AssetDefinition.Drawable(R.drawable.illustration_inbox_empty),
            val messageError: AssetDefinition = AssetDefinition.Drawable(R.drawable.illustration_inbox_message_error),
        )

        /**
         * backgroundImages defaults to a single placeholder drawable, so the list is non-empty
         * unless a caller passes an empty one.
         */
        data class Onboarding(
            val backgroundImages: List<AssetDefinition> = listOf(
                AssetDefinition.Drawable(R.drawable.ui_icon_image_placeholder_icon)
            ),
            val backgroundImagesArray: Array<AssetDefinition>? = null,
        )

        data class Push(
            val checkout: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_checkout_optin_hero),
            val messageBackground: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_static_background_generic),
            val messageForeground: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_animated_foreground_generic),
            val reavailability: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_after_reavailability_optin_hero),
        )
    }
}

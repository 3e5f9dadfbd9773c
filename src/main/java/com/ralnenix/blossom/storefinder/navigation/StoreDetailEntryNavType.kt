/*
 * Lets a store entry travel as a navigation argument. In route strings the entry is JSON wrapped
 * in URL-safe Base64 so it survives inside a URL, and in a Bundle it is stored as a Parcelable.
 * serializeAsValue and parseValue must remain exact inverses, and so must put and get.
 */
package com.ralnenix.blossom.storefinder.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.ralnenix.blossom.storefinder.data.StoresModel
import kotlin.io.encoding.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class StoreDetailEntryNavType(isNullableAllowed: Boolean = false, private val json: Json) : NavType<Parcelable>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Parcelable? {
        return BundleCompat.getParcelable(
            bundle,
            key,
            StoresModel.Entry::class.java,
        )
    }

    /**
     * Reverses serializeAsValue: decodes the Base64 bytes to a string, then parses the JSON into
     * an Entry.
     */
    override fun parseValue(value: String): Parcelable {
        return json.decodeFromString(
            StoresModel.Entry.serializer(),
            String(Base64.UrlSafe.decode(value)),
        )
    }

    override fun put(bundle: Bundle, key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serializeAsValue(value: Parcelable): String {
        return Base64.UrlSafe.encode(
            json.encodeToString(
                StoresModel.Entry.serializer() as KSerializer<Parcelable>,
                value,
            ).encodeToByteArray(),
        )
    }
}

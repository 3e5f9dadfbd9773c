package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The asset holding the configuration every tenant starts from.
 */
internal const val BASE_CONFIG_ASSETS_FILE = "config/base.json"

/**
 * Properties of a tenant file that describe the tenant itself rather than a feature.
 */
private val tenantProperties = setOf("displayName", "supportedLocales", "isDefault")

/**
 * Reads every feature section of a configuration file's object, one [PartialConfiguration] per
 * section with the section's whole object as its value; [origin] names the file in errors.
 */
internal fun JsonObject.readConfigFeatures(origin: String): ArrayList<PartialConfiguration> =
    filterKeys { it !in tenantProperties }.mapTo(ArrayList()) { (identifier, section) ->
        check(section is JsonObject) { "Configuration \"$identifier\" in file $origin is not an object." }
        PartialConfiguration(identifier = identifier, value = section.toString())
    }

/**
 * Reads the base configuration from [BASE_CONFIG_ASSETS_FILE]; throws an IOException when the
 * asset cannot be read.
 */
internal fun Context.readConfigAssetsFile(): List<PartialConfiguration> {
    val json = assets.open(BASE_CONFIG_ASSETS_FILE).bufferedReader().use { it.readText() }
    return lenientJson.parseToJsonElement(json).jsonObject.readConfigFeatures(origin = BASE_CONFIG_ASSETS_FILE)
}

package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.ogkit.base.util.lenientJson
import java.util.Locale
import kotlin.io.readText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads all assets files inside
 *  - `config/` and
 *  - being of the form:
 *    - `language_code.json`,
 *    - or `country_code.json`,
 *    - or `language_code-country_code.json`,
 *
 *  where `language_code` is a lowercase two letter code, and
 *        `country_code` is an uppercase two letter code.
 *
 * Each file contains one tenant object with
 *  - a `displayName` property (required)
 *  - a `supportedLocales` property (required)
 *  - an optional `isDefault` property
 *  - the tenant's partial configurations
 *
 * The file name without its extension becomes the tenant's identifier.
 */

class AssetsFilesTenantsProvider(context: Context) {
    /**
     * The list is filled once, inside apply at construction, so every collector sees the complete
     * tenant set and it is never updated afterwards.
     */
    val tenantsFlow =
        MutableStateFlow(arrayListOf<Tenant>()).apply {
            // A missing config folder yields no tenants; names not matching the pattern, such as
            // "de_DE.json" or "DE-de.json", are skipped.
            for (basename in context.assets.list("config")?.toList().orEmpty()
                .filter { name -> """([a-z]{2}-[A-Z]{2}|[a-z]{2}|[A-Z]{2})\.json""".toRegex().matches(name) }) {

                val filename = "config/$basename"
                // For "de-DE.json" this gives "de-DE", used as the identifier; the displayName
                // property comes from the file content.
                val displayName = basename.substringBefore(".")

                // Files are read synchronously on the constructing thread.
                val json = context.assets.open(filename).bufferedReader().use { it.readText() }
                val obj = lenientJson.parseToJsonElement(json).jsonObject
                val tenant = Tenant(
                    identifier = displayName,
                    displayName = obj["displayName"]?.jsonPrimitive?.content
                        ?: throw IllegalStateException("Tenant object in file $filename does not contain property \"displayName\"."),
                    locales = obj["supportedLocales"]?.jsonArray?.map { it.jsonPrimitive.content }
                        ?.mapTo(ArrayList()) { Locale.forLanguageTag(it) }
                        ?: throw IllegalStateException("Tenant object in file $filename does not contain property \"supportedLocales\"."),
                    isDefault = obj["isDefault"]?.jsonPrimitive?.boolean ?: false,
                    config = obj.readConfigFeatures(origin = filename)
                )
                // A file lacking displayName or supportedLocales throws before this point, so
                // construction fails instead of listing a partial tenant.
                value.add(tenant)
            }
        }.asStateFlow()

    /**
     * All tenants read from the assets.
     */
    val tenants: List<Tenant>
        get() = tenantsFlow.value

    /**
     * The tenant with [id] as its identifier, or null when there is none or [id] is null.
     */
    fun findTenantById(id: String?): Tenant? = tenants.firstOrNull { it.identifier == id }
}

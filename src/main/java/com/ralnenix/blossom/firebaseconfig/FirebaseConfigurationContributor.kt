/*
 * Turns Firebase remote config entries into PartialConfiguration overrides for the current tenant.
 * A new tenant or a new config map reruns mapRemoteConfigToOverrides over the whole map. That
 * method keeps unscoped keys and keys scoped to this tenant. It splits each kept key into an
 * identifier and a key path, parses the value as JSON and emits zero or more overrides depending
 * on the key's suffix. An exception is logged and replaced by an empty list.
 */
package com.ralnenix.blossom.firebaseconfig

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * A [ConfigurationContributor] that loads configuration overrides from the provided
 * [FirebaseRemoteConfigRepository].
 *
 * This implementation supports the following:
 * - "_custom" keys with a json object that can provide multiple [PartialConfiguration]
 * - "_isEnabled" keys with a non-object value that create a single [PartialConfiguration]
 * - all others with a simple primitive value
 */
class FirebaseConfigurationContributor(
    remoteConfigRepository: FirebaseRemoteConfigRepository,
    tenantRepository: TenantRepository
) : ConfigurationContributor {

    override val priority = 40

    /**
     * combine emits only after both flows have produced a value, then recomputes on each later
     * value from either.
     */
    override val partialConfigurations: Flow<List<PartialConfiguration>> =
        tenantRepository.tenantFlow
            .combine(
                flow = remoteConfigRepository.remoteConfigContents,
                transform = ::mapRemoteConfigToOverrides
            )
            .catch {
                Timber.e(it)
                // catch ends the upstream, so after an error this empty list is the last emission
                // and later config changes are not seen.
                emit(emptyList())
            }

    /**
     * Matches a letter-or-digit run, one underscore and another run anywhere in the key, e.g.
     * "color_red"; a key with no underscore, such as "color", fails it and is dropped.
     */
    private val regxSingleProperty = "[a-zA-Z0-9]+_[a-zA-Z0-9]+".toRegex()

    private fun mapRemoteConfigToOverrides(
        tenant: Tenant,
        remoteConfigContent: Map<String, String>
    ): List<PartialConfiguration> {
        return remoteConfigContent.toMutableMap().asSequence()
            .filter {
                val key = it.key
                // Hyphens are removed, so a tenant "acme-eu" is matched as "acmeeu", because the
                // key patterns allow only letters and digits between the double underscores.
                val tenantFiltered = tenant.identifier.replace("-", "")
                when {
                    // Checked first because any key matching the two-scope pattern also matches
                    // the one-scope pattern; such keys are always dropped.
                    regexTenantAndTestEnv.find(key) != null -> { false }
                    // A one-scope key like "__acmeeu__theme_color" is kept only when it names this
                    // tenant.
                    regexTenantOrTestEnv.find(key) != null -> { key.contains("__${tenantFiltered}__") }
                    regxSingleProperty.find(key) != null -> { true }
                    else -> false
                }
            }
            .map { entry ->
                val key = entry.key.substringAfterLast(delimiter = "__", missingDelimiterValue = entry.key).split("_")
                // The key path is the text after the last "__" (or the whole key), split on "_":
                // "__acmeeu__theme_color" gives ["theme", "color"], and the first part is the
                // identifier.
                try {
                    // Every value is parsed, although only the _custom and _isEnabled branches use
                    // the element, so an unparseable value drops the entry in all three branches.
                    val jsonElement = lenientJson.parseToJsonElement(entry.value)
                    val customKey = entry.key.endsWith("_custom")
                    val enabledKey = entry.key.endsWith("_isEnabled")
                    when {
                        customKey -> {
                            when(jsonElement) {
                                is JsonObject -> {
                                    // Each member becomes its own override: "promo_custom" =
                                    // {"a":1} yields identifier "promo", keys ["custom", "a"] and
                                    // the member's JSON text "1".
                                    jsonElement.entries.map {
                                        PartialConfiguration(
                                            identifier = key.first(),
                                            value = "${it.value}",
                                            keys = listOf("custom", it.key)
                                        )
                                    }
                                }
                                else -> {
                                    Timber.e("key ending with _custom without JsonObject: ${entry.key} = ${entry.value}")
                                    emptyList()
                                }
                            }
                        }
                        enabledKey -> {
                            when (jsonElement) {
                                is JsonObject -> {
                                    Timber.e("key with _isEnabled should not have Json value")
                                    emptyList()
                                }
                                else -> {
                                    listOf(
                                        PartialConfiguration(
                                            identifier = key.first(),
                                            value = entry.value,
                                            keys = listOf(key.drop(1).joinToString("_"))
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // Later parts are rejoined: "theme_font_size" gives identifier
                            // "theme", keys ["custom", "font_size"] and the raw string value.
                            listOf(
                                PartialConfiguration(
                                    identifier = key.first(),
                                    value = entry.value,
                                    keys = listOf("custom") + key.drop(1).joinToString("_")
                                )
                            )
                        }
                    }
                } catch (e: SerializationException) {
                    Timber.e(e, "Failed to parse json element for key: ${entry.key} = ${entry.value}")
                    // filterNotNull removes this null, so one bad entry does not stop the others.
                    return@map null
                }
            }
            .filterNotNull()
            .toList()
            .flatten()
    }

    companion object {
        /**
         * regex pattern for format: __tenant__testEnvironment__overridekey_overridevalue
         */
        private val regexTenantAndTestEnv = "__[a-zA-Z0-9]+__[a-zA-Z0-9]+__[a-zA-Z0-9]+_[a-zA-Z0-9]+".toRegex()
        /**
         * regex pattern for formats: __tenant__overridekey_overridevalue or __testEnvironment__overridekey_overridevalue
         */
        private val regexTenantOrTestEnv = "__[a-zA-Z0-9]+__[a-zA-Z0-9]+_[a-zA-Z0-9]+".toRegex()
    }
}

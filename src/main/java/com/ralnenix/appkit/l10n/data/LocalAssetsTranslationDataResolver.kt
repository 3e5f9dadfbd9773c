/*
 * Loads a JSON file named after the configured locale from the bundled "l10n" resources whenever
 * the l10n config changes, and keeps the parsed object as state that answers key lookups without
 * suspending. The state starts eagerly in the app scope with an empty object, and reads happen on
 * the IO dispatcher, so lookups made before the first read finish return null.
 */
package com.ralnenix.appkit.l10n.data

import co.touchlab.kermit.Logger

import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.resources.OGResourcesImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal class LocalAssetsTranslationDataResolver(
    appCoroutineScope: CoroutineScope,
    configProvider: OGL10nConfigProvider,
    readResources: OGResourcesImpl,
) : TranslationDataResolver {
    private val json = Json.Default

    /**
     * A blank locale short-circuits to null, which the next step turns into an empty object, so an
     * empty locale clears all local translations.
     */
    private val localAssets = configProvider
        .configState
        .map readConfig@{ config ->
            val filePath = config
                .locale
                .takeIf { it.isNotBlank() }
                ?.let { locale -> "$locale.json" }
                ?: return@readConfig null

            // The file is named after the config's locale, e.g. "en-US.json", and is looked up in
            // the bundled "l10n" directory.
            readResources.readStringFromBundle(
                fileName = filePath,
                fromDirectory = "l10n"
            )
        }
        .map { content ->
            // no file or no JSON object in it means no local translations
            content?.let { json.parseToJsonElement(it) as? JsonObject } ?: JsonObject(emptyMap())
        }
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = appCoroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = JsonObject(emptyMap()),
        )

    override val priority: Int
        get() = 0

    /**
     * Emits true for every state value, including the initial empty object; because the state flow
     * drops values equal to the current one, re-reading identical content emits nothing.
     */
    override val dataUpdatedFlow: Flow<Boolean>
        get() = localAssets.mapNotNull { true }

    /**
     * jsonPrimitive throws IllegalArgumentException when the value under the key is a JSON object
     * or array; that case is logged and treated as missing, and a JSON null also yields null.
     */
    override fun getTranslation(key: String): String? = try {
        localAssets.value[key]?.jsonPrimitive?.contentOrNull
    } catch (e: IllegalArgumentException) {
        Logger.d(e) { "Error resolving translation $key" }
        null
    }
}

package com.ralnenix.ogkit.base.configuration

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.util.lenientJson
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * A repository that collects configuration into a single flow of data.
 *
 * @param contributors the configuration contributors
 * @property baseUrlWillChangeCallbacks callbacks that are triggered when the base url will change
 * @property coroutineScope a scope to run the coroutines in that merge the configuration data
 */
public class ConfigurationRepository(
    contributors: List<ConfigurationContributor>,
    private val baseUrlWillChangeCallbacks: List<BaseUrlWillChangeCallback>,
    private val coroutineScope: CoroutineScope,
    performance: Performance
) {

    private var trace: Performance.CompoundTrace? = performance.newTrace("ConfigurationRepository.firstConfiguration", false)

    init {
        // Combining an empty list of flows would emit nothing, so at least one contributor is
        // needed.
        require(contributors.isNotEmpty()) { "At least one ConfigurationContributor required!" }
        Timber.i("All configuration contributors: $contributors")
    }

    init {
        trace?.start()
    }

    /**
     * Sorting by priority puts higher priority contributors last, so their entries are folded in
     * after the others and win on duplicate keys.
     */
    private val latestConfiguration =
        contributors
            .sortedBy { it.priority }
            .map { contributor ->
                val defaultValue = coroutineScope.async {
                    delay(contributorEmissionTimeout)
                    Timber.e("Contributor $contributor did not emit for $contributorEmissionTimeout.")
                    emptyList<PartialConfiguration>()
                }
                // Each contributor flow races its real emissions against a fallback: the first
                // emission cancels the timer, so combine is never blocked by a silent contributor
                // for more than the timeout.
                merge(
                    contributor
                        .partialConfigurations
                        .catch {
                            Timber.e("Error collecting partial configuration from configuration contributor $contributor. Falling back to default value")
                            Timber.e(it)
                        }
                        .onEmpty {
                            Timber.e("Configuration contributor $contributor completed without emitting.")
                            emit(emptyList())
                        }
                        .onEach { defaultValue.cancel() },
                    flow {
                        // Cancellation of the fallback surfaces here as an exception from await;
                        // swallowing it lets this branch complete without emitting.
                        try {
                            emit(defaultValue.await())
                        } catch (e: Throwable) {
                            // the default value is cancelled as soon as the contributor emits
                        }
                    }
                )
            }
            .let { flows -> combine(flows) { it.toList() } }

    /**
     * This is the configuration flow.
     */
    public val configuration: SharedFlow<Map<String, JsonObject>> = latestConfiguration
        .map { lists -> lists.flatten() }
        .map { list -> list.fold(emptyMap<String, JsonObject>()) { acc, item -> acc + (item.identifier to item.applyTo(acc[item.identifier])) } }
        .map { values -> values.mapValues { (_, feature) -> feature.withCustomEntries() } }
        .distinctUntilChanged()
        .notifyBaseUrlWillChangeIfContained()
        .onEach {
            // The trace covers only the first configuration; nulling it makes later emissions skip
            // stop.
            trace?.stop()
            trace = null
        }
        .shareIn(scope = coroutineScope, replay = 1, started = SharingStarted.Eagerly)

    /**
     * Utility function to get [configuration], filtered by key.
     *
     * @param key the key to retrieve the value for.
     *
     * @return the value for the key or null when nonexistent
     */
    public fun <T> getOrNull(
        key: String,
        serializer: KSerializer<T>
    ): Flow<T?> = configuration.map { values ->
        values[key]?.let { value -> lenientJson.decodeFromJsonElement(serializer, value) }
    }

    /**
     * Callbacks run before the new map is shared, only when the base url entry differs from the
     * last one seen; maps without that entry leave the remembered value unchanged.
     */
    private fun Flow<Map<String, JsonObject>>.notifyBaseUrlWillChangeIfContained(): Flow<Map<String, JsonObject>> {
        val baseUrlFeatureId: String = BaseUrlFeatureConfiguration().identifier
        var currentBaseUrlJsonObject: JsonObject? = null
        return onEach { values ->
            val baseUrlJsonObject = values[baseUrlFeatureId] ?: return@onEach
            if (baseUrlJsonObject != currentBaseUrlJsonObject) {
                val baseUrlConfiguration = lenientJson.decodeFromJsonElement(BaseUrlFeatureConfiguration.serializer(), baseUrlJsonObject)
                baseUrlWillChangeCallbacks.forEach { callback ->
                    callback.onBaseUrlWillChange(baseUrlConfiguration)
                }
                // Updated only after all callbacks returned, so a throwing callback causes the
                // same change to be reported again on the next emission.
                currentBaseUrlJsonObject = baseUrlJsonObject
            }
        }
    }

    private companion object {
        private val contributorEmissionTimeout: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}

/**
 * A feature's object as its configuration class reads it: the entries of its "custom" object
 * beside its other entries, such as isEnabled.
 */
private fun JsonObject.withCustomEntries(): JsonObject =
    (this["custom"] as? JsonObject)?.let { custom -> JsonObject(this - "custom" + custom) } ?: this

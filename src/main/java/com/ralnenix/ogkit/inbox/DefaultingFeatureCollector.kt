/*
 * Turns a flow of possibly-null configuration values into a flow of non-null FeatureConfiguration
 * instances, passing each one to the wrapped downstream collector. Each emit call forwards the
 * value as it arrives. When the value is null, it forwards the single defaultValue given at
 * construction and writes an info log line instead. The classId set at construction picks one
 * branch of the when in emit, and the branches differ only in which configuration class the log
 * message names. The forwarded value never depends on classId, and the collector keeps no state
 * between emissions.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.ExternalBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.InAppBrowserFeatureConfiguration
import com.ralnenix.ogkit.network.SessionFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Forwards configurations downstream, substituting [defaultValue] when null is emitted.
 * [classId] selects which configuration type is named in the log message.
 */
class DefaultingFeatureCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultValue: FeatureConfiguration,
    private val classId: Int,
) : FlowCollector<Any?> {
    /**
     * Handles classId 28 with the same cast, fallback and emit steps as the branches in emit, and
     * names BasicAuthFeatureConfiguration in its log line. For example, a null value makes it
     * forward defaultValue after one log line, while a non-null configuration passes straight
     * through with no log.
     */
    private suspend fun emitNetworkDefault(value: Any?) {
        // The cast to a nullable FeatureConfiguration lets null through to the elvis operator. A
        // non-null value of any other type makes the cast throw ClassCastException before anything
        // reaches downstream.
        val v = value as FeatureConfiguration? ?:
        defaultValue.also {
            // This runs only when the elvis falls back, because also is applied to defaultValue on
            // its right-hand side, so non-null values produce no log line.
            Timber.i("Flow for ${BasicAuthFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        // Suspends until the downstream collector has handled the value, so a slow downstream also
        // holds back the upstream flow through this call.
        downstream.emit(v)
    }

    /**
     * The upstream flow calls this once per value. The when selects only the log text, so a new id
     * needs a branch with the same three steps, or it falls into else, which logs
     * BasicAuthFeatureConfiguration.
     */
    override suspend fun emit(value: Any?) {
        // classId is fixed per instance, so every emission of one collector takes the same branch.
        // Ids 0 to 27 come in pairs, with each even id and the odd id after it naming the same
        // class; for example, 4 and 5 both name BaseUrlFeatureConfiguration.
        when (classId) {
            // For id 0 with a null value, the log names UrlMappingFeatureConfig and downstream
            // receives defaultValue. With a configuration value, that value is emitted as it is
            // and nothing is logged.
            0 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${UrlMappingFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            1 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${UrlMappingFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // Ids 2 and 3 log InboxFeatureConfig.
            2 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            3 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // BaseUrlFeatureConfiguration is the class named by the most branches: ids 4, 5, 8, 9,
            // 16 to 19, 22, 23, 26 and 27 all log it.
            4 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            5 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // Ids 6, 7, 10, 11, 20 and 21 log BottomNavigationFeatureConfig.
            6 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            7 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            8 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            9 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            10 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            11 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // Ids 12 and 13 log InAppBrowserFeatureConfiguration, and ids 14 and 15 log
            // ExternalBrowserFeatureConfiguration.
            12 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${InAppBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            13 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${InAppBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            14 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${ExternalBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            15 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${ExternalBrowserFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            16 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            17 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            18 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            19 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            20 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            21 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            22 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            23 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // Ids 24 and 25 log SessionFeatureConfiguration.
            24 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${SessionFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            25 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${SessionFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            26 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            27 -> {
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                downstream.emit(v)
            }
            // Id 28 delegates to emitNetworkDefault, which behaves exactly like the else branch
            // below, including the class it logs.
            28 -> {
                emitNetworkDefault(value)
            }
            else -> {
                // Covers negative ids and any id above 28. These still forward values and defaults
                // in the same way and differ only in logging BasicAuthFeatureConfiguration.
                val v = value as FeatureConfiguration? ?: defaultValue.also {
                    Timber.i("Flow for ${BasicAuthFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
                // Each branch emits exactly once per incoming value, so downstream receives as
                // many items as upstream sends, with none dropped or merged.
                downstream.emit(v)
            }
        }
    }
}

/*
 * Turns a flow of possibly null feature configurations into one that never emits null, and hands
 * each value to a wrapped downstream collector. Every value goes through emit, which picks a
 * branch by the classId fixed at construction. Each branch passes a non-null value on as it is, or
 * logs an info line and substitutes the single default instance held by the class. The branches
 * differ only in which configuration class the log line names, and case 28 goes through a private
 * helper that does the same. No state changes between emissions, so one instance can take any
 * number of values in sequence.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.download.DownloadFeatureConfig

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 *  flow collector that forwards feature configurations, emitting the default instance when none is present
 */
class ConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
    private val classId: Int): FlowCollector<FeatureConfiguration?> {

    /**
     * Suspends until the downstream collector has handled the value, so a slow consumer holds back
     * the upstream flow. Any exception thrown downstream propagates out of this call to the
     * emitting flow.
     */
    override suspend fun emit(value: FeatureConfiguration?) {
        // classId only selects the class named in the log message; every branch emits the same
        // result. For example, classId 5 with a null value logs
        // FirebaseCrashReportingFeatureConfiguration and emits defaultConfiguration, while classId
        // 5 with a non-null value emits that value and logs nothing.
        when (classId){
            0 -> {
                // The run block is evaluated only when value is null, so the log line is written
                // once per null emission and never for real values. A non-null value reaches the
                // downstream collector as the same reference.
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    // The same defaultConfiguration object is reused for every null, so downstream
                    // code sees identical instances across repeated fallbacks.
                    defaultConfiguration
                })
            }
            // Codes 1, 2, 9, 10, 13 and 14 all name BaseUrlFeatureConfiguration in the log.
            1 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            2 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Codes 3 and 4 name AllowedDomainsFeatureConfiguration.
            3 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${AllowedDomainsFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            4 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${AllowedDomainsFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Codes 5 and 6 name FirebaseCrashReportingFeatureConfiguration. The class reference
            // is only interpolated into text, so the actual type of defaultConfiguration is not
            // checked against it.
            5 -> {
                collector.emit(value ?: run {
                        Timber.i("Flow for ${FirebaseCrashReportingFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            6 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${FirebaseCrashReportingFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Codes 7, 8, 11, 12 and 15 through 18 name CheckoutFeatureConfig.
            7 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            8 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            9 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            10 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            11 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            12 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            13 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }

            14 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            15 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            16 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            17 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            18 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${CheckoutFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Codes 19 through 22 name DownloadFeatureConfig.
            19 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${DownloadFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            20 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${DownloadFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            21 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${DownloadFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            22 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${DownloadFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Codes 0 and 23 through 27 name InboxFeatureConfig, as do code 28 and the else branch
            // below.
            23 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            24 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            25 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            26 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            27 -> {
                collector.emit(value ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
            // Code 28 delegates to emitInboxUiConfig, which gives the same emission and log line
            // as the InboxFeatureConfig branches.
            28 -> {
                emitInboxUiConfig(value)
            }
            else -> {
                // Catches every classId not listed above, including negative values and anything
                // above 28, so no code is rejected. For example, classId 40 with a null value logs
                // InboxFeatureConfig and emits defaultConfiguration.
                collector.emit(value  ?: run {
                    Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                })
            }
    }

    }

    /**
     * Suspends because it calls the downstream emit. It is reached only from the classId 28 branch
     * of emit and applies the same null fallback with the shared defaultConfiguration.
     */
    private suspend fun emitInboxUiConfig(value: FeatureConfiguration?) {
        // As in emit, the log line and the fallback happen only when value is null.
        collector.emit(value ?: run {
            Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        })
    }
}

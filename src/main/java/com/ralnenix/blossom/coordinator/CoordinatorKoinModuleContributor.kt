/*
 * Builds the coordinator's Koin module. It registers three JSON-backed DataStore singletons, each
 * keyed by a string qualifier that is also its file name. It also registers the configuration flow
 * qualified by its type, and the counters, queue, dispatcher and Coordinator that depend on them.
 * Each counter gets its DataStore back through the same qualifier used to register it. Coordinator
 * is created eagerly when Koin starts; the other singletons are built when they are first
 * requested.
 */
package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class CoordinatorKoinModuleContributor : KoinModuleContributor {
    private companion object {
        /**
         * Each name serves twice, as the Koin qualifier and as the DataStore file name, so
         * renaming one also changes which file is read and leaves earlier data unread.
         */
        const val APP_START_COUNT_DATA_STORE: String = "coordinator_app_start_count"
        const val SCREEN_VIEW_COUNT_DATA_STORE: String = "coordinator_screen_view_count"
        const val BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE: String =
            "coordinator_behavior_invocations_count"
    }

    /**
     * Declares no other contributors that must load before this module.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> = emptyList()

    override fun module(): Module = module {
        // The serializer and the corruption handler each get their own PersistableEventCount();
        // the serializer's default covers a file that does not exist yet, while a file that fails
        // to parse is overwritten with the handler's value.
        single(named(APP_START_COUNT_DATA_STORE)) {
            val context = androidContext()

            // DataStore allows only one active instance per file in a process, so keeping each
            // store in a single definition prevents a second create for the same file.
            DataStoreFactory.create(
                serializer = PersistableEventCountSerializer(PersistableEventCount()),
                corruptionHandler =
                    ReplaceFileCorruptionHandler(
                        produceNewData =
                            AppStartCountCorruptionHandler(
                                defaultValue = PersistableEventCount()
                            )
                    ),
                migrations = AppStartCountMigrations(context),
                produceFile =
                    AppStartCountFileProvider(
                        context = context,
                        fileName = APP_START_COUNT_DATA_STORE,
                    ),
            )
        }

        single(named(SCREEN_VIEW_COUNT_DATA_STORE)) {
            val context = androidContext()

            DataStoreFactory.create(
                serializer = ScreenViewCountSerializer(defaultValue = ScreenViewCounts()),
                corruptionHandler =
                    ReplaceFileCorruptionHandler(
                        produceNewData =
                            ScreenViewCountCorruptionHandler(defaultValue = ScreenViewCounts())
                    ),
                migrations = ScreenViewCountMigrations(context),
                produceFile =
                    ScreenViewCountFileProvider(
                        context = context,
                        fileName = SCREEN_VIEW_COUNT_DATA_STORE,
                    ),
            )
        }

        single(named(BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE)) {
            val context = androidContext()

            DataStoreFactory.create(
                serializer =
                    BehaviorInvocationSerializer(defaultValue = BehaviorInvocationData()),
                corruptionHandler =
                    ReplaceFileCorruptionHandler(
                        produceNewData =
                            BehaviorInvocationCorruptionHandler(
                                defaultValue = BehaviorInvocationData()
                            )
                    ),
                migrations = BehaviorInvocationMigrations(context),
                produceFile =
                    BehaviorInvocationFileProvider(
                        context = context,
                        fileName = BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE,
                    ),
            )
        }

        // The configuration state is qualified by its type, since Koin keys a StateFlow by its
        // class alone.
        single(named<CoordinatorFeatureConfiguration>()) { getConfigStateFlow<CoordinatorFeatureConfiguration>() }
        single { CoordinatorEventDispatcher(getCoroutineScope()) }
        // The qualifier must match the one this DataStore was registered under, because every
        // DataStore in this module is registered only under a qualifier.
        single { AppStartCounter(get(named(APP_START_COUNT_DATA_STORE))) }
        single { ScreenViewCounter(get(named(SCREEN_VIEW_COUNT_DATA_STORE))) }
        single { BehaviorInvocationsCounter(get(named(BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE))) }
        // Arguments are resolved by position: the type-qualified configuration flow, a coroutine
        // scope, then two lookups matched by their parameter types.
        single {
            BehaviorQueue(get(named<CoordinatorFeatureConfiguration>()), getCoroutineScope(), get(), get())
        }
        // Created at start: the coordinator subscribes to the dispatcher's events in its init.
        single(createdAtStart = true) {
            Coordinator(
                get(), get(named<CoordinatorFeatureConfiguration>()), getCoroutineScope(), get(),
                get(), get(), get(),
            )
        }
    }
}

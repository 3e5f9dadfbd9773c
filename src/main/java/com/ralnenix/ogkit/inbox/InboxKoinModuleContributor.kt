package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.airship.AirshipKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The inbox data layer: the Airship message center inbox and the repository over it. Both are
 * singletons, so every screen reads the same messages.
 */
public class InboxKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        AirshipKoinModuleContributor::class.java,
    )

    override fun module(): Module = module {
        single {
            AirshipInboxDataSource(get(), getConfigStateFlow<InboxFeatureConfig>(), getCoroutineScope())
        }
        single { InboxRepository(get(), getConfigFlow<InboxFeatureConfig>(), getCoroutineScope()) }
    }
}

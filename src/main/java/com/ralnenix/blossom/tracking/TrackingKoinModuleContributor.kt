package com.ralnenix.blossom.tracking

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackingKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<*>> {
        return emptyList()
    }

    override fun module(): Module {
        return module {
            // Factory, so every lookup builds a new SaveEvent; callers must pass id and
            // optionTitle as parameters, in this order.
            factory<SaveEvent> { (id: Int, optionTitle: String) -> SaveEvent(get(), id, optionTitle) }
        }
    }
}

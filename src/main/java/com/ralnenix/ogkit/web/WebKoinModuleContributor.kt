package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.koin.KoinModuleContributor

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

public class WebKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        singleOf(::UrlOpener)

        includes(
            module {
                singleOf(::DeeplinkHandler) bind IDeeplinkHandler::class
                includes(Push.module)
                // Uses getOrNull, so this provider still resolves when no dependency is bound; the
                // false flag separates it from the Firebase-backed provider below.
                single() { DI.getPushProvider(getOrNull(), false) }
            },
            module {
                includes(Firebase.module)
                // Uses get, so resolution fails if Firebase.module binds no matching instance.
                single() { DI.getPushProvider(get(), true) }
            },
        )
    }
}

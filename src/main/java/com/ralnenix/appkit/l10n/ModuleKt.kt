/*
 * Registers the localization definitions in Koin: an included module supplies the Android-resource
 * and remote resolvers plus the Firestore repository, and the outer module adds the local-assets
 * resolver, the config provider, the OGL10n delegate and a DefaultResolver factory that gathers
 * every TranslationDataResolver binding.
 */
@file:JvmName("ModuleKt")

package com.ralnenix.appkit.l10n

import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver
import com.ralnenix.appkit.l10n.data.RemoteFirestoreRepository
import com.ralnenix.appkit.l10n.data.RemoteTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.data.TranslationDataResolver
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import com.ralnenix.appkit.base.di.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The localization bindings. Four definitions bind TranslationDataResolver, so a plain get of that
 * type is ambiguous and callers need getAll or a concrete type.
 */
val l10nModule: Module = module {
    includes(
        module {
            // A factory, so every lookup, including each getAll, builds a new resolver over the
            // Android context.
            factory { ResourceTranslationDataResolverImpl(androidContext()) } binds
                arrayOf(TranslationDataResolver::class, ResourceTranslationDataResolver::class)
            single { RemoteFirestoreRepository(getCoroutineScope(), get()) }
            single { RemoteTranslationDataResolver(getCoroutineScope(), get(), get()) } bind TranslationDataResolver::class
        }
    )
    // A single, so OGL10n keeps the DefaultResolver, with its sorted resolver list, that was built
    // when OGL10n was first requested.
    single<OGL10n> { OGL10nImplDelegate(get<OGL10nConfigProvider>(), get<DefaultResolver>()) }
    single { LocalAssetsTranslationDataResolver(getCoroutineScope(), get(), get()) } bind TranslationDataResolver::class
    single { OGL10nConfigProvider() }
    // Higher priority resolvers are asked first, so their translation wins.
    factory {
        DefaultResolver().apply {
            // Priorities 10, 0, 5 come out as 10, 5, 0; the sort is stable, so resolvers with
            // equal priority keep getAll's order.
            sortedResolvers = getAll<TranslationDataResolver>().sortedByDescending { it.priority }
        }
    }
}

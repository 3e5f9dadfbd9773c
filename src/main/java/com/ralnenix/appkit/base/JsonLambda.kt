/*
 * Wires Koin definitions, a Ktor Send hook and Ktor JSON content negotiation, and packs many small
 * callbacks into one function class. JsonLambda.invoke switches on classId: ids 0 to 22 run inline
 * bodies for Json builders, kotlinx-datetime format builders and map values, while 23 and above
 * delegate to the private PLATFORM_MODULE_* lambdas. Those lambdas register definitions whose
 * factories are OGAppKitSdkLambda1 instances with fixed ids. Each branch casts its argument, so
 * the wrong object for a classId throws ClassCastException.
 */
package com.ralnenix.appkit.base

import android.view.View
import androidx.datastore.core.DataStore
import app.AppModuleContributorLambda1
import coil3.network.cachecontrol.internal.BROWSER_DATE_TIME_FORMAT
import com.apollographql.apollo.api.CompiledArgument
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.ralnenix.appkit.AndroidAppInfoProvider
import com.ralnenix.appkit.OGAppKitSdkLambda1
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.base.http.OGAppKitHeadersPluginLambda
import com.ralnenix.appkit.base.lifecycle.AndroidApplicationLifecycleContributor
import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver
import com.ralnenix.appkit.l10n.data.RemoteFirestoreRepository
import com.ralnenix.appkit.l10n.data.RemoteTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.data.TranslationDataResolver
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.chars
import kotlinx.datetime.format.optional
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin single keeps one instance per container, so the Job, scope, DataStore and installation-id
 * provider are shared, while OGAppKitHeaders is a factory rebuilt on every lookup; the String type
 * qualifier separates this DataStore from unqualified ones.
 */
private val PLATFORM_MODULE_0: Function1<Module, Unit> = { it: Module ->
    it.single<Job>(
        definition = OGAppKitSdkLambda1(0) as Definition<Job>,
    )
    it.single<CoroutineScope>(
        definition = OGAppKitSdkLambda1(10) as Definition<CoroutineScope>,
    )
    it.single<DataStore<*>>(
        qualifier = TypeQualifier(String::class),
        definition = OGAppKitSdkLambda1(11) as Definition<DataStore<*>>,
    )
    it.single<InstallationIdProviderImpl>(
        definition = OGAppKitSdkLambda1(12) as Definition<InstallationIdProviderImpl>,
    )
    it.factory<OGAppKitHeaders>(
        definition = OGAppKitSdkLambda1(13) as Definition<OGAppKitHeaders>,
    )
}

/**
 * createdAtStart makes Koin build the lifecycle contributor eagerly when it starts, and bind
 * exposes that same instance as ApplicationLifecycleProvider.
 */
private val PLATFORM_MODULE_1: Function1<Module, Unit> = {
    it.factory<AndroidAppInfoProvider>(
        definition = OGAppKitSdkLambda1(14) as Definition<AndroidAppInfoProvider>,
    )
    it.single<AndroidFileSystem>(
        definition = OGAppKitSdkLambda1(15) as Definition<AndroidFileSystem>,
    )
    it.single<AndroidApplicationLifecycleContributor>(
        createdAtStart = true,
        definition = OGAppKitSdkLambda1(16) as Definition<AndroidApplicationLifecycleContributor>,
    ) bind ApplicationLifecycleProvider::class
}

/**
 * Registers OGAppKitHeadersPluginLambda as the Send hook handler, which Ktor calls for each
 * outgoing request and which must yield the HttpClientCall.
 */
private val PLATFORM_MODULE_2: Function1<ClientPluginBuilder<Unit>, Unit> = {
    it.on(
        hook = Send,
        handler = OGAppKitHeadersPluginLambda(it, null)
            as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall,
    )
}

private val PLATFORM_MODULE_4: Function1<Module, Unit> = { it: Module ->
    it.single<OGDeals>(
        definition = OGAppKitSdkLambda1(17) as Definition<OGDeals>,
    )
    it.single<DealsConfigProvider>(
        definition = OGAppKitSdkLambda1(18) as Definition<DealsConfigProvider>,
    )
    it.single<DealsRepositoryImpl>(
        definition = OGAppKitSdkLambda1(19) as Definition<DealsRepositoryImpl>,
    )
    it.single<DealsNetworkDataSource>(
        definition = OGAppKitSdkLambda1(20) as Definition<DealsNetworkDataSource>,
    )
}

/**
 * Registers lenientJson twice: for application/vnd.ogappkit+json with version=2, then for the
 * default application/json, so both media types decode with the same tolerant settings.
 */
private val PLATFORM_MODULE_5: Function1<ContentNegotiationConfig, Unit> = {
    it.json(
        json = lenientJson,
        contentType = ContentType(
            contentType = "application",
            contentSubtype = "vnd.ogappkit+json",
            parameters = listOf(HeaderValueParam(name = "version", value = 2.toString())),
        ),
    )
    it.json(
        json = lenientJson,
    )
}

/**
 * PLATFORM_MODULE_7 is declared further down, which works because this lambda reads it only when
 * invoked, after the file's properties are initialized. Together with two definitions there, three
 * definitions are bound to TranslationDataResolver.
 */
private val PLATFORM_MODULE_6: Function1<Module, Unit> = { it: Module ->
    it.includes(
        module(moduleDeclaration = PLATFORM_MODULE_7),
    )
    it.single<OGL10n>(
        definition = OGAppKitSdkLambda1(26) as Definition<OGL10n>,
    )
    it.single<LocalAssetsTranslationDataResolver>(
        definition = OGAppKitSdkLambda1(27) as Definition<LocalAssetsTranslationDataResolver>,
    ) bind TranslationDataResolver::class
    it.single<OGL10nConfigProvider>(
        definition = OGAppKitSdkLambda1(28) as Definition<OGL10nConfigProvider>,
    )
    it.factory<DefaultResolver>(
        definition = OGAppKitSdkLambda1(29) as Definition<DefaultResolver>,
    )
}

/**
 * The resource resolver is a factory bound under two interfaces, so a lookup through either type
 * creates a fresh instance.
 */
private val PLATFORM_MODULE_7: Function1<Module, Unit> = {
    it.factory<ResourceTranslationDataResolverImpl>(
        definition = OGAppKitSdkLambda1(23) as Definition<ResourceTranslationDataResolverImpl>,
    ) binds arrayOf(TranslationDataResolver::class, ResourceTranslationDataResolver::class)
    it.single<RemoteFirestoreRepository>(
        definition = OGAppKitSdkLambda1(24) as Definition<RemoteFirestoreRepository>,
    )
    it.single<RemoteTranslationDataResolver>(
        definition = OGAppKitSdkLambda1(25) as Definition<RemoteTranslationDataResolver>,
    ) bind TranslationDataResolver::class
}

/** Shared function object; [classId] selects which lambda body runs. */
class JsonLambda(val classId: Int) : (Any?) -> Any? {

    /**
     * Branches return a value to fit the (Any?) -> Any? signature, with Unit for builder-style
     * callbacks; for example JsonLambda(7) on a format builder appends a literal '-'.
     */
    override fun invoke(o: Any?): Any? = when (classId) {
        0 -> {
            // Same five settings as lenientJson, applied to the builder passed in: null properties
            // are omitted on encode and absent nullable fields read as null.
            val builder = o as JsonBuilder
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.explicitNulls = false
            builder.encodeDefaults = true
            builder.allowTrailingComma = true
            Unit
        }
        1 -> {
            o as DateTimeFormatBuilder.WithDateTimeComponents
            BROWSER_DATE_TIME_FORMAT
            Unit
        }
        2 -> {
            val builder = o as DateTimeFormatBuilder.WithDateTimeComponents
            // second() pads to two digits by default, so 7 seconds formats as ":07".
            builder.char(':')
            builder.second()
            Unit
        }
        // chars appends a literal that is written verbatim and must match exactly when parsing.
        3 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).chars("UT")
            Unit
        }
        4 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).chars("Z")
            Unit
        }
        // When parsing, either the literal GMT or the inner section is accepted, GMT leaving that
        // section's fields at their defaults; when formatting, GMT replaces the section if all its
        // fields hold default values.
        5 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).optional("GMT") {
                AppModuleContributorLambda1(29).invoke(this)
            }
            Unit
        }
        6 -> {
            val builder = o as DateTimeFormatBuilder.WithDateTimeComponents
            builder.dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
            // The trailing block, AppModuleContributorLambda1(28), is the primary format for
            // formatting and parsing; AppModuleContributorLambda1(27) is only tried as a parsing
            // alternative.
            builder.alternativeParsing({ AppModuleContributorLambda1(27).invoke(this) }) {
                AppModuleContributorLambda1(28).invoke(this)
            }
            Unit
        }
        7 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).char('-')
            Unit
        }
        8 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).char(' ')
            Unit
        }
        // dayOfMonth pads to two digits by default, so day 5 formats as "05".
        9 -> {
            (o as DateTimeFormatBuilder.WithDateTimeComponents).dayOfMonth()
            Unit
        }
        10 -> {
            (o as CompiledArgument).definition
            true
        }
        11 -> (o as CompiledArgument).definition.isKey
        12 -> {
            o as Boolean
            Unit
        }
        // Each call creates a separate CameraPositionState starting at the given position.
        13 -> CameraPositionState(o as CameraPosition)
        14 -> {
            o as View
            Unit
        }
        15 -> {
            o as Marker
            false
        }
        16, 17, 18 -> {
            o as Marker
            Unit
        }
        19 -> MarkerState(o as LatLng)
        20 -> {
            o as Cluster<*>
            false
        }
        21, 22 -> {
            o as ClusterItem
            Unit
        }
        // For example, JsonLambda(27) on a ContentNegotiationConfig runs PLATFORM_MODULE_5; any id
        // from 29 up, or below 0, falls to else and runs PLATFORM_MODULE_6.
        23 -> PLATFORM_MODULE_0(o as Module)
        24 -> PLATFORM_MODULE_1(o as Module)
        25 -> PLATFORM_MODULE_2(o as ClientPluginBuilder<Unit>)
        26 -> PLATFORM_MODULE_4(o as Module)
        27 -> PLATFORM_MODULE_5(o as ContentNegotiationConfig)
        28 -> PLATFORM_MODULE_7(o as Module)
        else -> PLATFORM_MODULE_6(o as Module)
    }
}

/*
 * Runs one of many small two-argument functions, chosen by the constructor's integer. Each branch
 * casts its arguments to the types it expects, then either builds an object or sets a marker
 * property. Branches that take a Koin Scope resolve their dependencies with get and construct the
 * base, deals and l10n components; the base ones build the same values as the baseModule
 * definitions. MarkerNode branches either store callbacks or forward a value to the marker's
 * delegate, turning a RemoteException into an HttpException. A wrong receiver or argument type
 * fails with ClassCastException at the first cast, and any id outside 0 to 28 reaches the
 * resolver-sorting branch.
 */
package com.ralnenix.appkit

import android.content.Context
import android.os.RemoteException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.ui.geometry.Offset
import androidx.datastore.core.DataStore
import coil3.ImageLoaderBuilderExternalSyntheticLambda0
import coil3.network.HttpException
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.maps.zzaf
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.MarkerState
import com.ralnenix.appkit.base.JsonKtExternalSyntheticLambda0
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.base.lifecycle.AndroidApplicationLifecycleContributor
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import com.ralnenix.appkit.deals.OGDealsImpl
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.l10n.OGL10nImplDelegate
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver
import com.ralnenix.appkit.l10n.data.RemoteFirestoreRepository
import com.ralnenix.appkit.l10n.data.RemoteTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.data.TranslationDataResolver
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.urbanairship.json.JsonMap1
import io.ktor.client.plugins.api.createClientPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * @suppress
 */
class OGAppKitSdkKtExternalSyntheticLambda1(private val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Factory branches return the built object and setter branches return Unit; branches that need
     * only the receiver ignore the argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?): Any? =
        when (classId) {
            // Ignores both arguments and returns a new SupervisorJob on every call, so any caching
            // depends on how the caller registers it.
            0 -> {
                SupervisorJob()
            }
            // Branches 1 to 3 only store the function and never call it; because generic types are
            // erased, the cast checks only that the argument is a one-parameter function.
            1 -> {
                (receiver as MarkerNode).onInfoWindowClick = argument as (Marker) -> Unit
                Unit
            }
            2 -> {
                (receiver as MarkerNode).onInfoWindowClose = argument as (Marker) -> Unit
                Unit
            }
            3 -> {
                (receiver as MarkerNode).onInfoWindowLongClick = argument as (Marker) -> Unit
                Unit
            }
            // Branches 4 and 5 cast to a nullable function type, so a null argument is accepted
            // and clears the stored content.
            4 -> {
                (receiver as MarkerNode).infoContent = argument as (@Composable (Marker) -> Unit)?
                Unit
            }
            5 -> {
                (receiver as MarkerNode).infoWindow = argument as (@Composable (Marker) -> Unit)?
                Unit
            }
            // Branches 6 to 8 follow one pattern: get a parcel from the delegate, write the
            // payload, then send it with a branch-specific constant (25, 19 or 9).
            6 -> {
                val node = receiver as MarkerNode
                val value = argument as Float
                val marker = node.marker
                // Forwards the value to the marker's remote delegate
                try {
                    // A marker holding another delegate type fails here with ClassCastException,
                    // which is not caught; only RemoteException is handled.
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeFloat(value)
                    delegate.zzc(parcel, 25)
                } catch (e: RemoteException) {
                    // The RemoteException is kept as the cause, so callers see an HttpException
                    // rather than the remote failure type.
                    throw HttpException(e)
                }
                Unit
            }
            7 -> {
                val node = receiver as MarkerNode
                // The payload order is x then y; for Offset(0.5f, 1f), 0.5 is written first and
                // 1.0 second.
                val offset = argument as Offset
                val x = offset.x
                val y = offset.y
                val marker = node.marker
                // Forwards both coordinates to the marker's remote delegate
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    delegate.zzc(parcel, 19)
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
                Unit
            }
            8 -> {
                val node = receiver as MarkerNode
                // A null or non-Boolean argument fails at this cast before the delegate is
                // contacted.
                val flag = argument as Boolean
                val marker = node.marker
                // Forwards the flag as 1/0 to the marker's remote delegate
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeInt(if (flag) 1 else 0)
                    delegate.zzc(parcel, 9)
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
                Unit
            }
            9 -> {
                // The receiver is only type-checked and otherwise unused; the result is the
                // state's current position.
                receiver as SaveableHolder
                (argument as MarkerState).position
            }
            10 -> {
                // The scope's context holds the resolved Job, so cancelling that Job also cancels
                // this scope.
                CoroutineScope((receiver as Scope).get<Job>())
            }
            11 -> {
                installationIdDataStore((receiver as Scope).get<AndroidFileSystem>())
            }
            12 -> {
                // The String type qualifier must match the one the DataStore was registered with,
                // or Koin cannot resolve it.
                InstallationIdProviderImpl(
                    (receiver as Scope).get<DataStore<String>>(qualifier = TypeQualifier(String::class))
                )
            }
            13 -> {
                val scope = receiver as Scope
                val appInfoProvider = scope.get<AndroidAppInfoProvider>()
                val installationIdProvider = scope.get<InstallationIdProviderImpl>()
                OGAppKitHeaders(appInfoProvider, installationIdProvider)
            }
            14 -> {
                AndroidAppInfoProvider((receiver as Scope).androidContext())
            }
            15 -> {
                AndroidFileSystem((receiver as Scope).get<Context>())
            }
            16 -> {
                // Only constructs the contributor; when it is built depends on the definition that
                // uses this branch, such as baseModule's createdAtStart.
                AndroidApplicationLifecycleContributor()
            }
            17 -> {
                val scope = receiver as Scope
                val provider = scope.get<DealsConfigProvider>()
                val repository = scope.get<DealsRepositoryImpl>()
                // Branches 17, 19 and 20 each resolve DealsConfigProvider themselves, so whether
                // they share one instance depends on how branch 18 is registered.
                OGDealsImpl(provider, repository)
            }
            18 -> {
                DealsConfigProvider()
            }
            19 -> {
                val scope = receiver as Scope
                val provider = scope.get<DealsConfigProvider>()
                val source = scope.get<DealsNetworkDataSource>()
                DealsRepositoryImpl(provider, source)
            }
            20 -> {
                val scope = receiver as Scope
                val provider = scope.get<DealsConfigProvider>()
                val headers = scope.get<OGAppKitHeaders>()
                // The resolved headers go into a Ktor client plugin named OGAppKitHeaders, and the
                // data source receives the plugin, not the headers.
                val plugin = createClientPlugin(
                    "OGAppKitHeaders",
                    ImageLoaderBuilderExternalSyntheticLambda0(24, headers),
                    JsonKtExternalSyntheticLambda0(25),
                )
                DealsNetworkDataSource(provider, plugin)
            }
            21 -> {
                // Takes the first list element and drops one trailing "s": ["deals", "x"] gives
                // "deal" and ["class"] gives "clas". An empty list throws NoSuchElementException,
                // and the String receiver is only type-checked.
                receiver as String
                (argument as List<String>).first().removeSuffix("s")
            }
            22 -> {
                // Behaves exactly like branch 21, including the failure on an empty list.
                receiver as String
                (argument as List<String>).first().removeSuffix("s")
            }
            23 -> {
                ResourceTranslationDataResolverImpl((receiver as Scope).androidContext())
            }
            24 -> {
                val scope = receiver as Scope
                val coroutineScope = scope.getCoroutineScope()
                val provider = scope.get<OGL10nConfigProvider>()
                RemoteFirestoreRepository(coroutineScope, provider)
            }
            25 -> {
                val scope = receiver as Scope
                val coroutineScope = scope.getCoroutineScope()
                val provider = scope.get<OGL10nConfigProvider>()
                val repository = scope.get<RemoteFirestoreRepository>()
                // Needs the repository from branch 24 to be registered in the same Koin setup, or
                // this get fails.
                RemoteTranslationDataResolver(coroutineScope, provider, repository)
            }
            26 -> {
                val scope = receiver as Scope
                val provider = scope.get<OGL10nConfigProvider>()
                val resolver = scope.get<DefaultResolver>()
                OGL10nImplDelegate(provider, resolver)
            }
            27 -> {
                val scope = receiver as Scope
                val coroutineScope = scope.getCoroutineScope()
                val provider = scope.get<OGL10nConfigProvider>()
                val resources = scope.get<OGResourcesImpl>()
                LocalAssetsTranslationDataResolver(coroutineScope, provider, resources)
            }
            28 -> {
                OGL10nConfigProvider()
            }
            else -> {
                // sortedWith returns a new list using a stable sort, so resolvers the comparator
                // ranks equal keep Koin's order. If no resolvers are registered, the
                // DefaultResolver gets an empty list.
                val all = (receiver as Scope).getAll<TranslationDataResolver>()
                val resolver = DefaultResolver()
                resolver.sortedResolvers = all.sortedWith(JsonMap1(14))
                resolver
            }
        }
}

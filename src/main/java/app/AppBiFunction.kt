/*
 * Routes each two-argument call to a branch picked by the classId fixed at construction; the
 * branch casts p1 and p2 to the types it needs and either builds a value or changes p1 and returns
 * Unit. Ids 0 to 2 act as Koin definitions that resolve dependencies from a Scope. Ids 3 to 6 are
 * small combinators for execution contexts, cache entry sizes, evaluator cost ordering and camera
 * position. Ids 7 to 17 store a handler on an InputHandlerNode, 18 drives a composer update, and
 * 19 onward push values onto a MarkerNode's marker. overloadMarker is not stored, so the only
 * state an instance keeps is its id.
 */
package app

import android.os.RemoteException
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.theme.HeineThemeConfiguration
import coil3.network.HttpException
import com.apollographql.apollo.api.CombinedExecutionContext
import com.apollographql.apollo.api.EmptyExecutionContext
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.cache.normalized.api.MemoryCache
import com.fleeksoft.ksoup.select.Evaluator
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.maps.zzaf
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MarkerNode
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import io.ktor.util.MapClickListenerUpdater
import okio.internal.commonAsUtf8ToByteArray
import org.koin.core.scope.Scope

/**
 * classId never changes after construction and selects one branch of invoke; any id outside 0 to
 * 28, negatives included, reaches the else branch, which sets onMarkerClick on a MarkerNode.
 */
class AppBiFunction(
    val classId: Int,
    overloadMarker: Byte,
) : Function2<Any?, Any?, Any?> {

    // This overload always selects the map click listener updater, whatever id is passed.
    constructor(ignoredId: Int) : this(18, 0)

    /**
     * Unchecked generic cast with no check inside this function; T is inferred from the listener
     * property being assigned, which lets one helper serve every setter branch.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castValue(value: Any?): T = value as T

    /**
     * Ids 0 and 2 ignore p2, id 1 reads neither argument and id 6 ignores p1; an argument of the
     * wrong type for its branch throws ClassCastException at that branch's cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = p1 as Scope
                // BuildConfiguration and TokenSafe are resolved from the scope with no qualifier
                // or parameters, in the same order as the constructor takes them.
                return AppStoreSecretsInTokenSafe(
                    scope.resolve(BuildConfiguration::class, null, null) as BuildConfiguration,
                    scope.resolve(TokenSafe::class, null, null) as TokenSafe,
                )
            }
            // Has no dependencies, so neither argument is read.
            1 -> return AppBuildConfiguration()
            2 -> {
                val scope = p1 as Scope
                // The OGL10n resolved from the scope is the theme configuration's only dependency.
                return HeineThemeConfiguration(scope.resolve(OGL10n::class, null, null) as OGL10n)
            }
            3 -> {
                val context = p1 as ExecutionContext
                val element = p2 as ExecutionContext.Element
                // Removing the element's key first means that any element already held under that
                // key is replaced rather than duplicated.
                val removed = context.minusKey(element.key)
                // When removal leaves nothing, the new element alone is returned instead of being
                // combined with the empty context; for example, a context that held only that key
                // yields just the new element.
                return if (removed !== EmptyExecutionContext) {
                    CombinedExecutionContext(removed, element)
                } else {
                    element
                }
            }
            4 -> {
                val key = p1 as String
                // Cache weight of an entry is the key's UTF-8 byte length plus the entry's
                // sizeInBytes, with a null entry counting as 0; for example, key "abc" with a
                // 100-byte entry gives 3 + 100 = 103.
                val entry = p2 as MemoryCache.CacheEntry?
                return key.commonAsUtf8ToByteArray().size + (entry?.sizeInBytes ?: 0)
            }
            // Comparator-style result that is negative when p1 costs less, so sorting with it puts
            // cheaper evaluators first; for example, costs 2 and 5 give -3.
            5 -> return (p1 as Evaluator).cost() - (p2 as Evaluator).cost()
            // Only p2 is read, and the camera's raw position is returned.
            6 -> return (p2 as CameraPositionState).rawPosition
            7 -> {
                (p1 as InputHandlerNode).onInfoWindowClose = castValue(p2)
                return Unit
            }
            8 -> {
                (p1 as InputHandlerNode).onInfoWindowLongClick = castValue(p2)
                return Unit
            }
            9 -> {
                (p1 as InputHandlerNode).onMarkerDrag = castValue(p2)
                return Unit
            }
            10 -> {
                (p1 as InputHandlerNode).onMarkerDragEnd = castValue(p2)
                return Unit
            }
            11 -> {
                (p1 as InputHandlerNode).onMarkerDragStart = castValue(p2)
                return Unit
            }
            12 -> {
                (p1 as InputHandlerNode).onCircleClick = castValue(p2)
                return Unit
            }
            13 -> {
                (p1 as InputHandlerNode).onGroundOverlayClick = castValue(p2)
                return Unit
            }
            14 -> {
                (p1 as InputHandlerNode).onPolygonClick = castValue(p2)
                return Unit
            }
            15 -> {
                (p1 as InputHandlerNode).onPolylineClick = castValue(p2)
                return Unit
            }
            16 -> {
                (p1 as InputHandlerNode).onMarkerClick = castValue(p2)
                return Unit
            }
            17 -> {
                (p1 as InputHandlerNode).onInfoWindowClick = castValue(p2)
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                // The composer from p1 is passed on with flags produced from 1 by
                // updateChangedFlags; p2 is not read.
                MapClickListenerUpdater(AnchoredGroupPath.updateChangedFlags(1), composer)
                return Unit
            }
            // Cases 19, 21, 23, 27 and 28 write straight into the marker's delegate transactions.
            19 -> {
                val node = p1 as MarkerNode
                // The Boolean becomes 1 or 0 because the parcel carries it as an int.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    // The marker's delegate is cast to zzaf, a parcel obtained from it receives
                    // the value, and the parcel is handed to zzc with a code fixed for this
                    // branch.
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza()
                    parcel.writeInt(flag)
                    delegate.zzc(parcel, 20)
                    return Unit
                } catch (e: RemoteException) {
                    // A RemoteException from the delegate call is rethrown wrapped in
                    // HttpException, so callers see only that type.
                    throw HttpException(e)
                }
            }
            20 -> {
                (p1 as MarkerNode).marker.setIcon(p2 as BitmapDescriptor?)
                return Unit
            }
            21 -> {
                val node = p1 as MarkerNode
                val offset = p2 as Offset
                val x = offset.x
                val y = offset.y
                val marker = node.marker
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza()
                    parcel.writeFloat(x)
                    // y is written after x, so the parcel carries the two floats in x, y order.
                    parcel.writeFloat(y)
                    delegate.zzc(parcel, 24)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }
            22 -> {
                (p1 as MarkerNode).marker.position = p2 as LatLng
                return Unit
            }
            23 -> {
                val node = p1 as MarkerNode
                // p2 must already be a boxed Float; an Int or Double fails the cast rather than
                // being converted.
                val value = p2 as Float
                val marker = node.marker
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza()
                    parcel.writeFloat(value)
                    delegate.zzc(parcel, 22)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }
            24 -> {
                val marker = (p1 as MarkerNode).marker
                marker.snippet = p2 as String?
                if (marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
                return Unit
            }
            25 -> {
                (p1 as MarkerNode).marker.tag = p2
                return Unit
            }
            26 -> {
                val marker = (p1 as MarkerNode).marker
                marker.title = p2 as String?
                if (marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
                return Unit
            }
            27 -> {
                val node = p1 as MarkerNode
                // Uses the same int encoding as id 19 but is sent with its own code.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza()
                    parcel.writeInt(flag)
                    delegate.zzc(parcel, 14)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }
            28 -> {
                val node = p1 as MarkerNode
                val value = p2 as Float
                val marker = node.marker
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza()
                    parcel.writeFloat(value)
                    // Sends a single float in the same way as id 23, under a different code.
                    delegate.zzc(parcel, 27)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }
            else -> {
                (p1 as MarkerNode).onMarkerClick = castValue(p2)
                return Unit
            }
        }
    }
}

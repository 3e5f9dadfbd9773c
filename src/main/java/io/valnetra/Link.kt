/*
 * Link implements several logging, migration, resolver and coroutine-key interfaces, mostly with
 * no-op or pass-through members. Its companion helpers switch a view's outline clipping on or off
 * from border radii, and processRegistrar rebuilds a registrar's component list.
 */
package io.valnetra

import android.view.View
import android.view.ViewOutlineProvider

import androidx.compose.foundation.text.`TextLinkScope$$ExternalSyntheticLambda0`

import com.google.android.material.chip.`Chip$2`
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.internal.metadata.FileLogStore
import com.google.firebase.firestore.local.OverlayMigrationManager
import com.ralnenix.appkit.base.`OperationKt$awaitResult$$inlined$map$1`
import com.ralnenix.appkit.l10n.resolver.Resolver

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.protobuf.Internal

import kotlinx.coroutines.flow.Flow

class Link : FileLogStore, OverlayMigrationManager, Resolver, Internal.EnumLiteMap<Internal.EnumLite>,
    CoroutineContext.Key<CoroutineContext.Element> {

    companion object {
        @JvmStatic
        fun setClipPathBorderRadius(
            view: View,
            borderRadius: Float,
        ) {
            // Zero means no rounding and maps to null, which turns clipping off; otherwise, for
            // example, 4f becomes eight entries of 4f.
            setClipPathBorderRadii(view, if (borderRadius == 0f) null else FloatArray(8) { borderRadius })
        }

        @JvmStatic
        fun setClipPathBorderRadii(
            view: View,
            borderRadii: FloatArray?,
        ) {
            // A non-null array enables outline clipping with a provider built from that array,
            // then returns early so the reset below is skipped.
            borderRadii?.let {
                view.clipToOutline = true
                view.outlineProvider = `Chip$2`(1, it)
                return
            }

            // Null restores the view's default: no clipping and an outline taken from its bounds.
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }

    override fun closeLogFile() {}

    /**
     * Each read builds a new flow object.
     */
    override val dataUpdatedFlow: Flow<*>
        get() = `OperationKt$awaitResult$$inlined$map$1`(16, emptySet<Any>())

    /**
     * Writes are discarded, so there is never a stored log to return.
     */
    override fun getLogAsString(): String? = null

    /** Rewraps every named component so that its factory goes through a wrapper lambda. */
    @Suppress("UNCHECKED_CAST")
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val list = ArrayList<Component<*>>()
        // The unchecked cast lets each component be passed to the Component<Any> constructor
        // below.
        for (component in registrar.components as List<Component<Any>>) {
            var processed: Component<*> = component
            val name = component.name
            // Unnamed components are kept unchanged, and the output preserves the registrar's
            // order.
            if (name != null) {
                val lambda = `TextLinkScope$$ExternalSyntheticLambda0`(name, 20, component)
                processed = Component<Any>(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    lambda,
                    component.publishedEvents,
                )
            }
            list.add(processed)
        }
        return list
    }

    /**
     * Keys resolve to themselves.
     */
    override fun resolve(key: String): String = key

    override fun run() {}

    override fun writeToLog(message: String?, timestamp: Long) {}
}

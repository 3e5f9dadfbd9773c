/*
 * Routes values from many unrelated flows through one FlowCollector whose emit switches on
 * classId, with each branch casting the emitted value and the captured first and second objects to
 * the types that branch expects. The constructor must therefore be given objects that match the
 * chosen id, or a ClassCastException is thrown on the first emission. Branches 0 to 5 keep mutable
 * counters or lists in first across emissions and push the derived state into second or into a
 * ripple object. Most later branches treat first as a downstream FlowCollector and forward a
 * mapped value to it, suspending until that collector returns. Every id above 28 falls through to
 * the last branch.
 */
package androidx.compose.material3

import android.content.Context
import androidx.appcompat.view.menu.BaseMenuWrapper
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.datastore.preferences.core.MutablePreferences
import androidx.room.util.DBUtil
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import coil3.network.HttpException
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import com.ralnenix.appkit.base.Operation
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.getOrElse
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.api.Contextual
import com.ralnenix.appkit.nativeui.creator.Placeholders
import com.ralnenix.appkit.nativeui.creator.productdetail.`ProductDetailScreenCreator$createProductGallery$ProductLens`
import com.ralnenix.appkit.nativeui.creator.productdetail.`ProductDetailScreenCreator$createProductHeader$ProductLens`
import com.ralnenix.appkit.nativeui.model.domain.ShopTheLook
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldRecommendations
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.MoreFromTheSeriesRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.RecentlyViewedRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ShopTheLookRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.appkit.nativeui.model.ui.StaticProductRecommendations
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.OGAccessibilityManagerImpl
import com.ralnenix.appkit.tracking.userproperty.ScreenReaderUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.UserProperty
import io.ktor.websocket.Serializer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several unrelated flows; [classId] selects what is done with each
 * emitted value, using [first] and [second] as the state captured for that flow.
 */
class `ThumbNode$onAttach$1$1`(
    @JvmField val first: Any?,
    @JvmField val classId: Int,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {
    /**
     * One instance serves a single collection, so state held in first, such as the press counter
     * or interaction lists, builds up across calls; flow collection calls emit sequentially, so no
     * locking is needed.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val interaction = value as Interaction
                // Counts presses still outstanding: a Press adds one, and a Release or Cancel
                // takes one away, so overlapping presses from several pointers are all tracked.
                val pressCount = first as Ref.IntRef
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                    else -> { }
                }

                // Two presses followed by one release leave the count at 1, so the thumb stays
                // pressed until the second press ends.
                val pressed = pressCount.element > 0
                val node = second as ThumbNode
                // Measurement is invalidated only when the pressed flag actually flips, so
                // repeated presses while already pressed cause no extra remeasure.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            1 -> {
                val interaction = value as Interaction
                // Unfocus carries the Focus it ends and removes that exact object, so the list
                // holds only focus events that are still unmatched.
                val interactions = first as ArrayList<Interaction>
                when (interaction) {
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    else -> { }
                }
                // Focus is reported while any Focus remains unmatched; an Unfocus whose Focus was
                // never seen leaves the list unchanged.
                val isFocused = interactions.isNotEmpty()
                (second as MutableState<Boolean>).value = isFocused
            }
            2 -> {
                val interaction = value as Interaction
                // Holds every hover, focus and press that has not yet been ended, matched by the
                // start object that each end event refers to.
                val interactions = first as MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }

                // Bit flags: 1 = focused, 2 = hovered, 4 = pressed
                var state = 0
                // The state is rebuilt from scratch on every emission. For example, an open
                // HoverInteraction.Enter and an open Press give 2 or 4 = 6.
                for (index in 0 until interactions.size) {
                    when (interactions[index]) {
                        is HoverInteraction.Enter -> state = state or 2
                        is FocusInteraction.Focus -> state = state or 1
                        is PressInteraction.Press -> state = state or 4
                    }
                }
                (second as LinkStateInteractionSourceObserver).interactionState.intValue = state
            }
            3 -> {
                val targetValue = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Animation is used only when both offsets are specified and the vertical
                // coordinate changes. A change in x alone, or any unspecified offset, snaps
                // straight to the target.
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (second as CoroutineScope).launch {
                        // The animation runs in its own coroutine on the captured scope, so emit
                        // returns at once and the next target can arrive while it is still
                        // running.
                        animatable.animateTo(targetValue)
                    }
                } else {
                    // snapTo suspends in this collector, so the position is applied before the
                    // next value is collected.
                    animatable.snapTo(targetValue)
                }
            }
            4 -> {
                val interaction = value as Interaction
                val instance = first as AndroidRippleIndicationInstance
                when (interaction) {
                    is PressInteraction.Press -> {
                        // The container is created only on the first press and cached on the
                        // instance, so later presses reuse it.
                        val rippleContainer =
                            instance.rippleContainer ?: DBUtil.createAndAttachRippleContainerIfNeeded(
                                instance.view
                            ).also {
                                instance.rippleContainer = it
                            }
                        // The host view is looked up from the container for this instance on each
                        // press, and the new ripple is drawn using the instance's current size,
                        // radius, color and pressed alpha.
                        val rippleHostView = rippleContainer.getRippleHostView(instance)
                        val rippleSize = instance.rippleSize
                        val rippleRadius = instance.rippleRadius
                        val color = instance.color.value
                        val pressedAlpha = instance.rippleAlpha.value.pressedAlpha
                        val onInvalidateRipple = instance.onInvalidateRipple
                        rippleHostView.addRipple(
                            interaction,
                            instance.bounded,
                            rippleSize,
                            rippleRadius,
                            color, pressedAlpha, onInvalidateRipple
                        )
                        // The host view is stored so that the matching Release or Cancel can
                        // remove the ripple from it; if no press was ever handled, the null-safe
                        // call makes those events do nothing.
                        instance.rippleHostView = rippleHostView
                    }
                    is PressInteraction.Release -> instance.rippleHostView?.removeRipple()
                    is PressInteraction.Cancel -> instance.rippleHostView?.removeRipple()
                    else -> instance.stateLayer.handleInteraction(interaction, second as CoroutineScope)
                }
            }
            5 -> {
                val interaction = value as Interaction
                val node = first as AndroidRippleNode
                // Presses that arrive before the node has a valid size are queued in
                // pendingInteractions instead of being drawn; every other interaction goes to the
                // state layer.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(
                            interaction
                        )
                    }
                } else {
                    (node.stateLayer ?: run {
                        // The state layer is created lazily on the first non-press interaction
                        // from the node's bounded flag and ripple alpha, and then reused for later
                        // ones.
                        val stateLayer = Serializer(
                            node.bounded,
                            node.rippleAlpha
                        )
                        // Draw is invalidated when the state layer is first created, so the node
                        // redraws with the new layer.
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                        stateLayer
                    }).handleInteraction(interaction, second as CoroutineScope)
                }
            }
            6 -> {
                val interaction = value as Interaction
                // The source remembers each rewritten press so that the later Release or Cancel
                // can point to the press that was actually forwarded downstream.
                val source = second as MappedInteractionSource
                val outInteraction: Interaction = when (interaction) {
                    is PressInteraction.Press -> {
                        // The position is shifted by the source's delta. For example, a press at
                        // (100, 50) with a delta of (10, 20) is forwarded as a press at (90, 30).
                        val mappedPressInteraction = PressInteraction.Press(interaction.pressPosition - source.delta)
                        // The key is the original press, which is the object that upstream Release
                        // and Cancel events refer to.
                        source.mappedPresses[interaction] =
                            mappedPressInteraction
                        mappedPressInteraction
                    }
                    is PressInteraction.Cancel -> {
                        // Removing the mapping ends its lifetime; if no mapping exists, the
                        // original Cancel is forwarded unchanged.
                        source.mappedPresses.remove(
                            interaction.press
                        )?.let(
                            PressInteraction::Cancel
                        ) ?: interaction
                    }
                    is PressInteraction.Release -> {
                        // The same rule applies to releases: a mapped press gets a new Release
                        // that wraps it, and an unknown press passes through as it is.
                        source.mappedPresses.remove(
                            interaction.press
                        )?.let(
                            PressInteraction::Release
                        ) ?: interaction
                    }
                    else -> interaction
                }
                (first as FlowCollector<Any?>).emit(outInteraction)
            }
            7 -> {
                val set = value as Set<*>
                // Keeps the given names that appear in the emitted set, ignoring case
                val matchedNames = buildSet {
                    for (name in (second as Array<*>)) {
                        for (emittedName in set) {
                            if ((name as String).equals(
                                    emittedName as String,
                                    ignoreCase = true
                                )
                            ) {
                                this.add(name)
                            }
                        }
                    }
                }
                // When no name matches, nothing is emitted for that set.
                if (matchedNames.isNotEmpty()) {
                    (first as FlowCollector<Any?>).emit(matchedNames)
                }
            }
            8 -> {
                // Only the first display feature is checked. When the list is empty or that
                // feature is not a HardwareFoldingFeature, the return ends emit without forwarding
                // anything.
                val foldingFeature = (value as WindowLayoutInfo).displayFeatures
                    .firstOrNull() as? HardwareFoldingFeature
                    ?: return
                (first as FlowCollector<Any?>).emit(foldingFeature)
            }
            // Every constraints state is handed to the listener together with the WorkSpec
            // captured in second.
            9 -> {
                (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(
                    (second as WorkSpec),
                    (value as ConstraintsState)
                )
            }
            10 -> {
                // The session id is read from the preferences under its key, which is null when
                // the key is absent, and is forwarded wrapped in FirebaseSessionsData.
                val prefs = value as MutablePreferences
                FirebaseSessionsData(
                    prefs[SessionDatastoreImpl.FirebaseSessionDataKeys.SESSION_ID],
                ).also {
                    (first as FlowCollector<Any?>).emit(
                        it
                    )
                }
            }
            // The value is forwarded downstream first, and the action in second runs only after
            // the downstream collector returns.
            11 -> {
                (first as FlowCollector<Any?>).emit(value)
                (second as suspend (Any?) -> Unit)(value)
            }
            12 -> {
                val set = value as Set<*>
                (first as FlowCollector<Any?>).emit(
                    (second as OGL10n)
                )
            }
            // Any coroutine held in first is cancelled before the result is sent, so the earlier
            // job stops once a new result arrives; a null first skips the cancel.
            13 -> {
                val value = value as Result<*>
                (first as StandaloneCoroutine?)?.cancel(null)
                (second as ProducerScope<Any?>).channel.send(value)
            }
            14 -> {
                // ensureActive throws a CancellationException when the captured scope is no longer
                // active, so no result is sent after cancellation; send itself may suspend until
                // the channel has room.
                val value = value as Result<*>
                (first as CoroutineScope).coroutineContext.ensureActive()
                (second as ProducerScope<Any?>).channel.send(value)
            }
            15 -> {
                // Each operation is paired with the captured request context so that downstream
                // code knows which product detail request it belongs to.
                val value = value as Operation<*>
                val mappedValue = Contextual(
                    (second as ProductDetailScreenRequestContext),
                    value
                )
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            16 -> {
                // The ShopTheLook image is attached to the list and the fixed label "ShopTheLook"
                // is used, and the content is emitted as a successful Result.
                val value = value as List<*>
                val mappedValue = ProductRecommendations.Content(value, (second as ShopTheLook).image, "ShopTheLook")
                (first as FlowCollector<Any?>).emit(Result.Success(mappedValue))
            }
            17 -> {
                val value = value as List<*>
                // The label joins selector groups and then selector names with underscores. For
                // example, groups [a] and names [b, c] give "a_b_c".
                val mappedValue = ProductRecommendations.Content(value, null, ((second as DynamicYieldRecommendations.Config).selectorGroups + (second as DynamicYieldRecommendations.Config).selectorNames).joinToString(
                    "_"
                ))
                (first as FlowCollector<Any?>).emit(Result.Success(mappedValue))
            }
            18 -> {
                // Each loading state is wrapped together with the captured button config into a
                // fresh component.
                val value = value as LoadingComponent.State
                val mappedValue = ContinueShoppingButton(value, (second as ContinueShoppingButton.Config))
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            19 -> {
                val value = value as LoadingComponent.State
                // This follows the same wrapping as the continue-shopping button, using the basket
                // button config.
                val mappedValue = ShowBasketButton(value, (second as ShowBasketButton.Config))
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            20 -> {
                first as FlowCollector<Any?>
                val lens = second as `ProductDetailScreenCreator$createProductGallery$ProductLens`
                // A failed Result for the flag falls back to false through getOrElse, so the
                // gallery is still emitted as Done.
                val content = ProductGallery.Content(lens.id, lens.images, lens.flags, (value as Result<Boolean>).getOrElse(false))
                first.emit(
                    LoadingComponent.State.Done(
                        content
                    )
                )
            }
            21 -> {
                val value = value as Result<Boolean>
                first as FlowCollector<Any?>
                val lens = second as `ProductDetailScreenCreator$createProductHeader$ProductLens`
                // Sharing data exists only when the lens has a web shop URL, and the lens id is
                // passed for both of the last two parameters.
                val mappedValue = ProductHeader.Content(
                    lens.shortTitle,
                    lens.brandName,
                    lens.webShopUrl?.let { ProductHeader.SharingData(it) },
                    value.getOrElse(false),
                    lens.id,
                    lens.id
                )
                first.emit(
                    LoadingComponent.State.Done(
                        mappedValue
                    )
                )
            }
            22 -> {
                val value = value as LoadingComponent.State
                // Each state is wrapped together with the captured price config.
                val mappedValue = ProductPrice(value, (second as ProductPrice.Config))
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            23 -> {
                val value = value as LoadingComponent.State
                // Each state is wrapped together with the captured reviews config.
                val mappedValue = ProductReviews(value, (second as ProductReviews.Config))
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            24 -> {
                val value = value as LoadingComponent.State
                // Each state is wrapped together with the captured USP config.
                val mappedValue = ShopUsps(value, (second as ShopUsps.Config))
                (first as FlowCollector<Any?>).emit(mappedValue)
            }
            25 -> {
                val result = value as Operation<*>
                // The concrete config type decides both the loading placeholder and which
                // recommendations component wraps the resulting state.
                val config = second as ProductRecommendationsConfig
                // A failed operation maps to null, and a successful one maps to Done with the
                // product list cut to maxEntries; for example, 12 products with maxEntries 8 keep
                // the first 8. Null is emitted instead of a component when the state is null or
                // Done holds no products, so a maxEntries of 0 also emits null.
                val componentState = when (result) {
                    is Operation.Complete<*> -> when (
                        val data: Result<*> = result.result) {
                        is Result.Failure<*> -> null
                        is Result.Success<*> -> LoadingComponent.State.Done(
                            (data.value as ProductRecommendations.Content).copy(
                                products = (data.value as ProductRecommendations.Content).products.take(
                                    config.maxEntries
                                )
                            )
                        )
                        else -> throw HttpException(0)
                    }
                    Operation.InProgress -> {
                        // While loading, the placeholder matches the config type: shop-the-look
                        // configs get their own placeholder and every other config gets the
                        // generic one.
                        val contentPlaceholder = when (config) {
                            is ShopTheLookRecommendations.Config -> Placeholders.shopTheLookRecommendations
                            else -> Placeholders.productRecommendations
                        }
                        LoadingComponent.State.Loading(
                            contentPlaceholder
                        )
                    }
                    else -> throw HttpException(0)
                }
                (first as FlowCollector<Any?>).emit(
                    if (componentState == null || (componentState is LoadingComponent.State.Done<*> && (componentState.content as ProductRecommendations.Content).products.isEmpty())) null else when (
                        config) {
                        is RecentlyViewedRecommendations.Config -> RecentlyViewedRecommendations(
                            componentState,
                            config
                        )
                        is StaticProductRecommendations.Config -> StaticProductRecommendations(
                            componentState,
                            config
                        )
                        is DynamicYieldRecommendations.Config -> DynamicYieldRecommendations(
                            componentState,
                            config
                        )
                        is ShopTheLookRecommendations.Config -> ShopTheLookRecommendations(
                            componentState,
                            config
                        )
                        is MoreFromTheSeriesRecommendations.Config -> MoreFromTheSeriesRecommendations(
                            componentState,
                            config
                        )
                        else -> throw HttpException(0)
                    }
                )
            }
            26 -> {
                // The emitted pair carries a Boolean and a ServiceConfig, which are passed to
                // evaluateEnabledState, and its result is emitted.
                val pair = value as Pair<*, *>
                (first as FlowCollector<Any?>).emit(
                    (second as BaseMenuWrapper).evaluateEnabledState(
                        pair.first as Boolean,
                        pair.second as ServiceConfig
                    )
                )
            }
            27 -> {
                val pair = value as Pair<*, *>
                // toInt truncates the azimuth, so 45.9 becomes 45 and still counts as portrait.
                // For example, 90 maps to landscape and 200 maps to portrait, while values outside
                // 0 to 360, such as -10 or 400, fall to the else case and map to portrait.
                val azimuthInDegrees = (pair.second as Number).toInt()
                val orientation = when (azimuthInDegrees) {
                    in 0..45 -> DeviceOrientationUserPropertyContributor.Orientation.PORTRAIT
                    in 135..224 -> DeviceOrientationUserPropertyContributor.Orientation.PORTRAIT
                    in 315..360 -> DeviceOrientationUserPropertyContributor.Orientation.PORTRAIT
                    in 46..134 -> DeviceOrientationUserPropertyContributor.Orientation.LANDSCAPE
                    in 225..314 -> DeviceOrientationUserPropertyContributor.Orientation.LANDSCAPE
                    else -> DeviceOrientationUserPropertyContributor.Orientation.PORTRAIT
                }
                (first as FlowCollector<Any?>).emit(
                    when (orientation) {
                        // The contributor's orientation is converted into the matching user
                        // property value before it is emitted.
                        DeviceOrientationUserPropertyContributor.Orientation.PORTRAIT -> UserProperty.DeviceOrientationUserProperty.Portrait
                        DeviceOrientationUserPropertyContributor.Orientation.LANDSCAPE -> UserProperty.DeviceOrientationUserProperty.Landscape
                        else -> throw HttpException(0)
                    }
                )
            }
            28 -> {
                val value = value as LifecycleEvent
                // The font scale is read again from the current resources configuration on every
                // lifecycle event, so each emitted property reflects the scale at the moment of
                // that event.
                val fontScale = (second as Context).getResources().getConfiguration().fontScale
                (first as FlowCollector<Any?>).emit(
                    UserProperty.FontSizeZoomUserProperty(
                        fontScale
                    )
                )
            }
            else -> {
                val value = value as LifecycleEvent
                val contributor = second as ScreenReaderUserPropertyContributor
                // Going to the foreground registers the accessibility state listener and going to
                // the background removes it, so it listens only while the app is in the
                // foreground. Any other event throws before Unit is emitted.
                if (value == LifecycleEvent.AppInForeground) {
                    (contributor.accessibilityManager as OGAccessibilityManagerImpl).accessibilityManager.addAccessibilityStateChangeListener(
                        contributor.accessibilityStateChangeListener
                    )
                } else if (value == LifecycleEvent.AppInBackground) {
                    (contributor.accessibilityManager as OGAccessibilityManagerImpl).accessibilityManager.removeAccessibilityStateChangeListener(
                        contributor.accessibilityStateChangeListener
                    )
                } else {
                    throw HttpException(0)
                }

                (first as FlowCollector<Any?>).emit(Unit)
            }
        }
    }
}

/*
 * Turns a numeric code chosen at construction into the matching undo step for an effect: removing
 * lifecycle observers, dropping transition animations, releasing window insets listeners,
 * cancelling a pending press, unregistering component callbacks, completing navigation transitions
 * or clearing a pager gesture consumer. The receiver and arguments values have no fixed type, and
 * each branch casts them to what its code expects, so the creator must pair them to match the
 * code.
 */
package com.ralnenix.ogkit.web.ui

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.view.Window

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

import com.ralnenix.ogkit.gallery.GalleryPagerScope
import com.ralnenix.ogkit.gallery.TransformableGestureConsumer

/** Undoes one of several registrations when disposed; [callback] selects which one. */
class BackStackEntryDisposable(
    val receiver: Any?,
    val callback: Int,
    val arguments: Any?
) : DisposableEffectResult {
    /**
     * A value of the wrong type for the code throws ClassCastException here. Codes outside 0 to 17
     * fall to the last branch, where the roles flip: arguments holds a state whose current owner's
     * lifecycle loses the observer held in receiver.
     */
    override fun dispose() {
        when (callback) {
            0 -> (receiver as NavBackStackEntry).lifecycle.removeObserver(arguments as LifecycleObserver)
            1 -> (receiver as InfiniteTransition)._animations.remove(arguments as InfiniteTransition.TransitionAnimationState<*, *>)
            2 -> (receiver as Transition<*>)._transitions.remove(arguments as Transition<*>)
            // Code 3 removes the animation only if the deferred animation has created its data;
            // otherwise there is nothing to remove.
            3 -> {
                val transition = receiver as Transition<Any?>
                val data = (arguments as Transition<Any?>.DeferredAnimation<*, *>).data
                if (data != null) {
                    transition._animations.remove(data.animation)
                }
            }
            4 -> (receiver as Transition<Any?>)._animations.remove(arguments as Transition<Any?>.TransitionAnimationState<*, *>)
            5 -> {

                val holder = receiver as WindowInsetsHolder
                // The holder is shared and counted: with two users, the first dispose drops the
                // count from 2 to 1 and keeps the listeners, and only the second, reaching 0,
                // detaches them from the view.
                if (--holder.accessCount == 0) {

                    val view = arguments as View
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            // Code 6 adds the key to the holder's set of previously composed keys rather than
            // removing anything.
            6 -> (receiver as LazySaveableStateHolder).previouslyComposedKeys.plusAssign(arguments as Any)
            7 -> {
                val maybeReleaseInteractions = receiver as MutableState<PressInteraction.Press?>
                val press = maybeReleaseInteractions.value
                // A press still in flight gets a matching Cancel so collectors of the source do
                // not see a press that never ends; the state is cleared even when the source is
                // null.
                if (press != null) {
                    val value = PressInteraction.Cancel(press)
                    (arguments as MutableInteractionSource?)?.tryEmit(value)
                    maybeReleaseInteractions.value = null
                }
            }
            8 -> (receiver as TextLinkScope).annotators.remove(arguments as TextAnnotatorScope.() -> Unit)
            9 -> (receiver as Context).applicationContext.unregisterComponentCallbacks(arguments as ComponentCallbacks)
            10 -> (receiver as Context).applicationContext.unregisterComponentCallbacks(arguments as ComponentCallbacks)
            11 -> (receiver as NavBackStackEntry).lifecycle.removeObserver(arguments as LifecycleObserver)
            12 -> {
                // Every entry in the list's current value is marked complete, not just one.
                for (entry in (receiver as State<List<NavBackStackEntry>>).value) {
                    (arguments as ComposeNavigator).state.markTransitionComplete(entry)
                }
            }
            13 -> (receiver as Lifecycle).removeObserver(arguments as LifecycleEventObserver)
            14 -> {
                val scope = receiver as GalleryPagerScope
                val consumer = arguments as TransformableGestureConsumer
                val state = scope.pagerState
                val page = scope.page
                // Only drop the consumer if it is still the one registered for this page.
                if (state.gestureConsumers[page] == consumer) {
                    // Removal is keyed by page alone, so without the check above a consumer
                    // registered later for the same page would be lost.
                    state.gestureConsumers.remove(page)
                }
            }
            15 -> {

                (receiver as LifecycleOwner).lifecycle.removeObserver(arguments as LifecycleObserver)
            }
            16 -> (receiver as LifecycleOwner).lifecycle.removeObserver(arguments as LifecycleObserver)
            // A null window or decor view makes this a no-op.
            17 -> (receiver as Window?)?.decorView?.removeOnLayoutChangeListener(arguments as View.OnLayoutChangeListener)
            else -> ((arguments as MutableState<LifecycleOwner>).value).lifecycle.removeObserver(receiver as LifecycleObserver)
        }
    }
}

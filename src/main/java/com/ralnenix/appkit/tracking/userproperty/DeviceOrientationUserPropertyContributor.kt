package com.ralnenix.appkit.tracking.userproperty

import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * A [UserProperty] that represents the current orientation of the device while the application is in the foreground.
 * While the app is in the background the last orientation seen in the foreground, or initially
 * [UserProperty.DeviceOrientationUserProperty.Portrait], is kept.
 *
 * @param ogApplicationLifecycleProvider ApplicationLifecycleProvider Used for enabling/disabling the orientation observer.
 * @param ogOrientationEventProvider OGOrientationEventProvider Used for observing the orientation events.
 * @param scope CoroutineScope The scope the user property is shared in.
 * @property userProperty StateFlow<UserProperty>
 * @constructor
 */
internal class DeviceOrientationUserPropertyContributor(
  ogApplicationLifecycleProvider: ApplicationLifecycleProvider,
  ogOrientationEventProvider: OGOrientationEventProvider,
  scope: CoroutineScope
) : UserPropertyContributor {
  /**
   * combine emits only after both flows have produced a value; until then the eager state holds
   * Portrait.
   */
  override val userProperty: StateFlow<UserProperty> = combine(
    ogApplicationLifecycleProvider.lifecycle,
    ogOrientationEventProvider.orientation
  ) { lifecycleEvent, orientation -> lifecycleEvent to orientation }
    .onEach { (lifecycleEvent, _) ->
      // orientation events are only observed while the app is in the foreground
      when (lifecycleEvent) {
        // Enable and disable run for every combined emission, including orientation changes, so
        // they are repeated while the state is unchanged.
        LifecycleEvent.AppInForeground -> ogOrientationEventProvider.enable()
        LifecycleEvent.AppInBackground -> ogOrientationEventProvider.disable()
      }
    }
    .filter { (lifecycleEvent, _) -> lifecycleEvent == LifecycleEvent.AppInForeground }
    .map { (_, orientation) -> orientation.toUserPropertyValue() }
    .stateIn(
      scope = scope,
      started = SharingStarted.Eagerly,
      initialValue = UserProperty.DeviceOrientationUserProperty.Portrait
    )

  /**
   * The when is exhaustive over Orientation, so adding a value forces a mapping here.
   */
  private fun Orientation.toUserPropertyValue(): UserProperty {
    return when (this) {
      Orientation.PORTRAIT -> UserProperty.DeviceOrientationUserProperty.Portrait
      Orientation.LANDSCAPE -> UserProperty.DeviceOrientationUserProperty.Landscape
    }
  }

  /**
   * Background emissions are filtered out before mapping, so the state keeps the last foreground
   * orientation rather than switching while hidden.
   */
  internal enum class Orientation {
    PORTRAIT,
    LANDSCAPE
  }
}

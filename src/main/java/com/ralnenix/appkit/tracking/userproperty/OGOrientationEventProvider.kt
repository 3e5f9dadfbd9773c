package com.ralnenix.appkit.tracking.userproperty

import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor.Orientation
import kotlinx.coroutines.flow.StateFlow

/**
 * Orientation event provider: the latest orientation, observed between [enable] and [disable].
 */
internal interface OGOrientationEventProvider {
    val orientation: StateFlow<Orientation>

    fun enable()

    fun disable()
}

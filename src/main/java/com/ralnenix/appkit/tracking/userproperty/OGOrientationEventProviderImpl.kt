package com.ralnenix.appkit.tracking.userproperty

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OGOrientationEventProviderImpl(context: Context) : OrientationEventListener(context), OGOrientationEventProvider {
    // Seeds the flow with the configuration orientation, so collectors get a value before the
    // sensor reports anything.
    private val _orientation = MutableStateFlow(
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }
    )

    // Read-only view of the same state, so outside code cannot push values into it.
    override val orientation: StateFlow<Orientation> = _orientation.asStateFlow()

    override fun enable() {
        // Listening starts only when the device can detect orientation; otherwise the flow keeps
        // its initial configuration value.
        if (canDetectOrientation()) {
            super.enable()
        }
    }

    // Degrees around 90 and 270 mean landscape; an unknown orientation (device flat) is ignored.
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        _orientation.value = if (orientation in 45..134 || orientation in 225..314) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }
    }
}

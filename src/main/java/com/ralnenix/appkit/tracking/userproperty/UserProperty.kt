package com.ralnenix.appkit.tracking.userproperty

import kotlinx.serialization.Serializable

/**
 * Already defined user properties
 */
@Serializable
sealed class UserProperty {
    /**
     * Both orientation objects share the key "device_orientation", so a consumer keyed by name
     * keeps only one of them.
     */
    abstract val key: String
    /**
     * Values are always strings: booleans become "true" or "false", and a float keeps its decimal
     * form, for example 1.3f becomes "1.3".
     */
    abstract val value: String

    /**
     * Screen reader user property that indicates whether a screen reader is currently in use
     */
    data class ScreenReaderUserProperty(val isActive: Boolean) : UserProperty() {
        override val key: String = "screen_reader"
        override val value = isActive.toString()
    }

    /**
     * Device orientation user property indicating the device orientation in use
     */
    sealed class DeviceOrientationUserProperty : UserProperty() {
        data object Portrait : DeviceOrientationUserProperty() {
            override val key: String = "device_orientation"
            override val value = "portrait"
        }

        data object Landscape : DeviceOrientationUserProperty() {
            override val key: String = "device_orientation"
            override val value = "landscape"
        }
    }

    /**
     * User property indicating whether user receives push notifications
     */
    data class PushNotificationOptInUserProperty(val optIn: Boolean) : UserProperty() {
        override val key: String = "push_notification_opt_in"
        override val value: String = optIn.toString()
    }

    /**
     * User property indicating the current zoom level applied
     */
    data class FontSizeZoomUserProperty(val zoomLevel: Float) : UserProperty() {
        override val key: String = "font_size_zoom"
        /**
         * A zoom level of 1.0f gives "1.0", not "1", because Float.toString always keeps a
         * fractional part.
         */
        override val value: String = zoomLevel.toString()
    }

    /**
     * User property indicating whether reducing motions is currently activated
     */
    data class MotionSensitivityUserProperty(val isActive: Boolean) : UserProperty() {
        override val key: String = "motion_sensitivity"
        override val value: String = isActive.toString()
    }
}

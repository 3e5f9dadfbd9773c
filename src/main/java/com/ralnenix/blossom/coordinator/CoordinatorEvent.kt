package com.ralnenix.blossom.coordinator

/**
 * Understandable events can be triggered by the app. They are part of the feature communication.
 */
sealed interface CoordinatorEvent {

    data object AppStart: CoordinatorEvent

    /**
     * The url is nullable, so a screen view can be sent without one.
     */
    data class ScreenView(val url: String?): CoordinatorEvent

    data class WebBridgeCall(val name: String): CoordinatorEvent
}

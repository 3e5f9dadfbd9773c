package com.ralnenix.appkit.tracking.services.firebase

import com.ralnenix.appkit.tracking.services.ServiceEvent

/**
 * An event as logged to Firebase Analytics: its name and parameters (null values are left out when
 * sent).
 */
data class FirebaseEvent(
    val name: String,
    val parameters: Map<String, Any?>,
) : ServiceEvent

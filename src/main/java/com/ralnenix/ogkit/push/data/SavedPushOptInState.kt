package com.ralnenix.ogkit.push.data

import kotlinx.serialization.Serializable

/**
 * Saved state of the user's push opt-in.
 */
@Serializable
data class SavedPushOptInState(
    /** Whether the user has opted in to push. */
    val hasOptedIn: Boolean? = null,
    /** Timestamp of the last opt-in change. */
    val lastChangeTimeStamp: Long? = null,
    /** App bundle version at the time of the last opt-in change. */
    val lastChangeBundleVersion: Long? = null,
)

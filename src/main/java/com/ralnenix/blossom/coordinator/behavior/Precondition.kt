/*
 * Lists two serializable push-notification states that a behavior may require.
 */
package com.ralnenix.blossom.coordinator.behavior

import kotlinx.serialization.Serializable

@Serializable
enum class Precondition {

    PUSH_ENABLED,

    PUSH_DISABLED
}

/*
 * Serializable pair of motion flags; both default to true, so a new instance shows the sheet with
 * motion on.
 */
package com.ralnenix.blossom.base.accessibility

import kotlinx.serialization.Serializable

@Serializable
data class MotionOptions(
    val shouldShowBottomSheet: Boolean = true,
    val motionEnabled: Boolean = true,
)

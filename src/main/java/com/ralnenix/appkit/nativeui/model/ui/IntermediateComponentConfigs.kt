package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * Components has no default, so decoding fails when it's missing.
 */
@Serializable
class IntermediateComponentConfigs(
    val components: List<String>
)

/*
 * Holds component configs as undecoded JSON elements rather than typed objects.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class IntermediateComponentConfigs(
    val components: List<JsonElement>
)

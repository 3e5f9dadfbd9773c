package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * List of component configurations relevant for a specific request.
 * Does not contain component states.
 *
 * The `components` list includes configurations only for components relevant to the specific request.
 * Specific component types can be safely filtered out by the caller if necessary.
 */
@Serializable
public data class ComponentConfigs<out C : ComponentConfig>(val components: List<C>)

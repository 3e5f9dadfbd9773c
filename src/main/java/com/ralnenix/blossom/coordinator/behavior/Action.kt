/*
 * Describes serializable actions; the navigation variant opens its URL through a navigator that
 * the caller supplies.
 */
package com.ralnenix.blossom.coordinator.behavior

import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Action {

    @Serializable
    @SerialName("navigation")
    data class Navigation(val url: String) : Action {
        fun execute(navigator: Navigator) {
            navigator.navigate(url)
        }
    }
}

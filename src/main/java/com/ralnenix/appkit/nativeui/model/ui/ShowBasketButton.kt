/*
 * Models an add-to-basket-success component as a loading state plus a config that
 * kotlinx.serialization decodes under the name ShowBasketButton.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ShowBasketButton(
    override val state: LoadingComponent.State,
    val config: Config
) : AddToBasketSuccessComponent {
    /**
     * basketUrl has no default, so decoding fails when the input lacks it.
     */
    @Serializable
    @SerialName("ShowBasketButton")
    data class Config (
        val basketUrl: String
    ) : AddToBasketSuccessComponentConfig

    data class Content(
        val basketUrl: String
    )
}

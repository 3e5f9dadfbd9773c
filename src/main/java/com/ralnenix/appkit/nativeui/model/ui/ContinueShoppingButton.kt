/*
 * Pairs a component's loading state with a Config that kotlinx.serialization identifies by the
 * serial name ContinueShoppingButton; a missing URL decodes as null.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ContinueShoppingButton(
    override val state: LoadingComponent.State,
    val config: Config
) : AddToBasketSuccessComponent {

    @Serializable
    @SerialName("ContinueShoppingButton")
    data class Config(
        val continueShoppingUrl: String? = null
    ) : AddToBasketSuccessComponentConfig

    data class Content(
        val continueShoppingUrl: String?
    )
}

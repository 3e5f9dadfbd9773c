/*
 * Serializable sealed marker type for configs of add-to-basket success components, such as
 * AddedProduct.Config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * Being sealed, implementations must live in this module and package.
 */
@Serializable
public sealed interface AddToBasketSuccessComponentConfig : ComponentConfig

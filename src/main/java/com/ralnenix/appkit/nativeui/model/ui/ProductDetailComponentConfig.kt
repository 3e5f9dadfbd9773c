/*
 * Sealed, serializable base type for the configs of product detail components.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProductDetailComponentConfig : ComponentConfig

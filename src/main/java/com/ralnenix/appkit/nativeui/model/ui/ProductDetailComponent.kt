/*
 * Detail screen component: a loading component that exposes its config.
 */
package com.ralnenix.appkit.nativeui.model.ui

interface ProductDetailComponent : LoadingComponent {
    val config: ProductDetailComponentConfig
}

package com.ralnenix.appkit.nativeui.model.ui;

/**
 * Component shown on the product detail screen, exposing its config.
 */
public interface ProductDetailComponent extends LoadingComponent {
    ProductDetailComponentConfig getConfig();
}

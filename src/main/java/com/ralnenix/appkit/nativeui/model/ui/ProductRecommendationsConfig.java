package com.ralnenix.appkit.nativeui.model.ui;

/**
 * Shared config usable on both the detail and success screens.
 */
public interface ProductRecommendationsConfig extends ProductDetailComponentConfig, AddToBasketSuccessComponentConfig {
    int getMaxEntries();

    String getSubtitleL10n();

    String getTitleL10n();
}

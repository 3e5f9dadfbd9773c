package com.ralnenix.ogkit.base.configuration.features;

/**
 * Told before a new base url configuration is shared.
 */
public interface BaseUrlWillChangeCallback {
    void onBaseUrlWillChange(BaseUrlFeatureConfiguration configuration);
}

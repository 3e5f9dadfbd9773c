package com.ralnenix.appkit.resources;

import android.content.res.AssetManager;

/**
 * Holds the AssetManager passed in; this class does not create one.
 */
public final class OGResourcesImpl {
    public final AssetManager assetManager;

    public OGResourcesImpl(AssetManager assetManager) {
        this.assetManager = assetManager;
    }
}

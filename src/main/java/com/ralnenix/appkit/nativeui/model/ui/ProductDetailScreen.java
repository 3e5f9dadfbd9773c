package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModuleContributor$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen identified by its id and ordered component list.
 */
public final class ProductDetailScreen extends DecodeUtils {
    public final String screenId;
    public final ArrayList components;

    public ProductDetailScreen(ArrayList components, String screenId) {
        this.screenId = screenId;
        this.components = components;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Both screen id and component order must match for equality.
            if ((other instanceof ProductDetailScreen) && this.screenId.equals(((ProductDetailScreen) other).screenId) && this.components.equals(((ProductDetailScreen) other).components)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final List getComponents() {
        return this.components;
    }

    @Override
    public final int hashCode() {
        // Id hash is weighted by 31 and added to the list hash, mirroring the fields compared in
        // equals.
        return this.components.hashCode() + (this.screenId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return AppModuleContributor$$ExternalSyntheticOutline0.m(")", new StringBuilder("ProductDetailScreen(screenId=").append(this.screenId).append(", components="), this.components);
    }
}

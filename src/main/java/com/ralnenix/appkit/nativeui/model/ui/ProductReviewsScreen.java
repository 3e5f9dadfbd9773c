package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModuleContributor$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews screen whose identity is only its ordered component list.
 */
public final class ProductReviewsScreen extends DecodeUtils {
    public final ArrayList components;

    public ProductReviewsScreen(ArrayList components) {
        this.components = components;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equality depends on element order within the component list.
            if ((other instanceof ProductReviewsScreen) && this.components.equals(((ProductReviewsScreen) other).components)) {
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
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return AppModuleContributor$$ExternalSyntheticOutline0.m(")", new StringBuilder("ProductReviewsScreen(components="), this.components);
    }
}

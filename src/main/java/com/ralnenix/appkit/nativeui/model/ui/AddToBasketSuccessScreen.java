package com.ralnenix.appkit.nativeui.model.ui;

import app.AppModuleContributor$$ExternalSyntheticOutline0;

import coil3.decode.DecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen value whose identity is just its ordered component list.
 */
public final class AddToBasketSuccessScreen extends DecodeUtils {
    public final ArrayList components;

    public AddToBasketSuccessScreen(ArrayList components) {
        this.components = components;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two screens are equal only when their component lists match element by element in
            // order.
            if ((other instanceof AddToBasketSuccessScreen) && this.components.equals(((AddToBasketSuccessScreen) other).components)) {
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
        // Matches equals by hashing the same single field.
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return AppModuleContributor$$ExternalSyntheticOutline0.m(")", new StringBuilder("AddToBasketSuccessScreen(components="), this.components);
    }
}

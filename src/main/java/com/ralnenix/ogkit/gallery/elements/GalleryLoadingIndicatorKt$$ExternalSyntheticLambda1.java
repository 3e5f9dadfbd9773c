/*
 * Holds a catalog scope, a long value and a modifier, and each call with a Composer and an Integer
 * renders GalleryLoadingIndicator_3IgeMak from those stored values.
 */
package com.ralnenix.ogkit.gallery.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.secrets.SecretsKt;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GalleryLoadingIndicatorKt$$ExternalSyntheticLambda1 implements Function2 {
    public final CatalogScope scope;
    public final long value;
    public final Modifier modifier;

    public GalleryLoadingIndicatorKt$$ExternalSyntheticLambda1(CatalogScope catalogScope, long j, Modifier modifier, int i) {
        this.scope = catalogScope;
        this.value = j;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer, and the cast check on
        // the next line fails unless the second argument is a non-null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant rather than from the incoming Integer, so every
        // call passes the same flags.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9);
        long j = this.value;
        Modifier modifier = this.modifier;
        SecretsKt.GalleryLoadingIndicator_3IgeMak(this.scope, j, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

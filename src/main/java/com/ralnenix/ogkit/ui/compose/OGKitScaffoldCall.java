/*
 * Captures every argument of a scaffold call in final fields, so that invoke can repeat the call
 * later with the same values and whatever composer it is handed. The two constructors differ only
 * in parameter order and in the variant they fix. invoke's switch uses that variant to pick the
 * target function. No state changes after construction.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.foundation.layout.UnionInsets;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import io.ktor.util.AttributesJvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a scaffold with its captured arguments when it recomposes:
 * variant 0 calls OGKitScaffold, variant 1 OGKitScaffoldWithPaddings.
 */
public final class OGKitScaffoldCall implements Function2 {
    public final int variant;
    public final CatalogScope scope;
    public final Modifier modifier;
    public final ComposableLambdaImpl breadcrumbs;
    public final ComposableLambdaImpl floatingActionButton;
    public final ComposableLambdaImpl brandLogo;
    public final ComposableLambdaImpl content;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean showHeader;
    public final UnionInsets insets;
    public final Function2 bottomBar;
    /**
     * Flags captured from the original call; invoke derives fresh flags from this value rather
     * than from its own second argument.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of either scaffold function.
     */
    public final int defaults;

    /**
     * Because ComposableLambdaImpl is assignable to Function2, a call whose fifth argument is a
     * ComposableLambdaImpl resolves to this more specific constructor rather than the variant-0
     * one. bottomBar must therefore be a ComposableLambdaImpl here, which invoke's cast relies on.
     */
    public OGKitScaffoldCall(CatalogScope scope, Modifier modifier, ComposableLambdaImpl breadcrumbs,
            ComposableLambdaImpl floatingActionButton, ComposableLambdaImpl brandLogo, ComposableLambdaImpl content,
            long backgroundColor, long contentColor, boolean showHeader, UnionInsets insets,
            ComposableLambdaImpl bottomBar, int changed, int defaults) {
        variant = 1;
        this.scope = scope;
        this.modifier = modifier;
        this.breadcrumbs = breadcrumbs;
        this.floatingActionButton = floatingActionButton;
        this.brandLogo = brandLogo;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.showHeader = showHeader;
        this.insets = insets;
        this.bottomBar = bottomBar;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes bottomBar fifth and content last, the reverse of the variant-1 constructor, which
     * places content sixth and bottomBar last.
     */
    public OGKitScaffoldCall(CatalogScope scope, Modifier modifier, ComposableLambdaImpl breadcrumbs,
            ComposableLambdaImpl floatingActionButton, Function2 bottomBar, ComposableLambdaImpl brandLogo,
            long backgroundColor, long contentColor, boolean showHeader, UnionInsets insets,
            ComposableLambdaImpl content, int changed, int defaults) {
        variant = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.breadcrumbs = breadcrumbs;
        this.floatingActionButton = floatingActionButton;
        this.bottomBar = bottomBar;
        this.brandLogo = brandLogo;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.showHeader = showHeader;
        this.insets = insets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = variant;
        // The cast requires the first argument to be a Composer; any other type throws
        // ClassCastException.
        Composer composer = (Composer) composerObject;
        switch (currentVariant) {
            case 0:
                {
                    // Setting the lowest bit forces the call to recompose
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl contentLambda = content;
                    int defaultsMask = defaults;
                    // Arguments follow the variant-0 constructor's order, bottomBar before
                    // brandLogo and content last, with the composer, flags and defaults added at
                    // the end.
                    AttributesJvmKt.OGKitScaffold_QPuc2h0(scope, modifier, breadcrumbs, floatingActionButton,
                            bottomBar, brandLogo, backgroundColor, contentColor, showHeader, insets, contentLambda,
                            composer, updateChangedFlags, defaultsMask);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same derivation as variant 0, e.g. a captured changed of 6 becomes 7 before
                    // updateChangedFlags sees it.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl breadcrumbsLambda = breadcrumbs;
                    // The cast cannot fail for objects from the variant-1 constructor, since that
                    // constructor only accepts a ComposableLambdaImpl bottomBar.
                    ComposableLambdaImpl bottomBarLambda = (ComposableLambdaImpl) bottomBar;
                    int defaultsMask = defaults;
                    AttributesJvmKt.OGKitScaffoldWithPaddings_QPuc2h0(scope, modifier, breadcrumbsLambda,
                            floatingActionButton, brandLogo, content, backgroundColor, contentColor, showHeader,
                            insets, bottomBarLambda, composer, updateChangedFlags, defaultsMask);
                    return Unit.INSTANCE;
                }
        }
    }
}

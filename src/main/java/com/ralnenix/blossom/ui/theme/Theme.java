package com.ralnenix.blossom.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class Theme {

    public static final int $stable = 0;
    public static final Theme INSTANCE = new Theme();

    private Theme() {
    }

    /**
     * Each getter wraps its read in a replace group with its own fixed key; changing or sharing a
     * key shifts the composition slot layout, so every key must stay unique and unchanged.
     */
    public static SunshineAssets getAssets(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-585167439);
        // Reads the value provided by the nearest enclosing provider of this local, so results
        // differ per subtree.
        SunshineAssets sunshineAssets = (SunshineAssets) composerImpl.consume(ThemeKt.getLocalSunshineAssets());
        // Must close the group opened above; an unbalanced start and end corrupts the composition.
        composerImpl.end(false);
        return sunshineAssets;
    }

    public static SunshineColors getColors(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-84360572);
        SunshineColors sunshineColors = (SunshineColors) composerImpl.consume(ThemeKt.getLocalSunshineColors());
        composerImpl.end(false);
        return sunshineColors;
    }

    public static SunshineDimensions getDimensions(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-227798297);
        SunshineDimensions sunshineDimensions = (SunshineDimensions) composerImpl.consume(ThemeKt.getLocalSunshineDimensions());
        composerImpl.end(false);
        return sunshineDimensions;
    }

    public static SunshineTypography getTypography(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-808269307);
        SunshineTypography sunshineTypography = (SunshineTypography) composerImpl.consume(ThemeKt.getLocalSunshineTypography());
        composerImpl.end(false);
        return sunshineTypography;
    }
}

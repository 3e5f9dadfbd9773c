package com.ralnenix.ogkit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wraps content in a theme; changed carries the Compose change flags from the caller.
 */
public interface ComposeThemeProvider {
    void ComposeTheme(ComposableLambdaImpl content, Composer composer, int changed);
}

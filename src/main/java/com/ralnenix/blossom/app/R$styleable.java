/*
 * Styleable attribute table for the onboarding theme, with its index constant.
 */
package com.ralnenix.blossom.app;

public final class R$styleable {
    /**
     * Left at 0, indexing the array's single attribute.
     */
    public static int BlossomOnboardingTheme_onboarding_backgroundVideo;
    public static int[] BlossomOnboardingTheme = {2130969573};

    private R$styleable() {
    }
}

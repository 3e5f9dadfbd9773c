/*
 * Holds the styleable attribute array for OGKitOnboardingTheme, containing a single attribute id.
 */
package com.ralnenix.ogkit.onboarding;

public abstract class R$styleable {
    public static final int[] OGKitOnboardingTheme = {2130969562};
}

/*
 * Builds a lookup from Coil log-level ordinals to the case numbers 1 to 5 once, when the class
 * loads, for use in a switch over levels.
 */
package com.ralnenix.ogkit.ui.compose;

import coil3.util.Logger;

public abstract class CoilTimberLoggerLevelMapping {
    public static final int[] LEVEL_CASES;

    static {
        // Maps each Coil log level's ordinal to its switch case
        int[] mapping = new int[Logger.Level.values().length];
        // A missing enum constant raises NoSuchFieldError; catching it leaves that slot at 0, a
        // value that none of the cases 1 to 5 matches.
        try {
            mapping[Logger.Level.Verbose.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Logger.Level.Debug.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Logger.Level.Info.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Logger.Level.Warn.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Logger.Level.Error.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        LEVEL_CASES = mapping;
    }
}

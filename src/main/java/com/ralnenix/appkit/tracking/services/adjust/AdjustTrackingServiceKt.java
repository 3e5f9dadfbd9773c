/*
 * Holds one shared regex matching any character that is not an ASCII letter or digit.
 */
package com.ralnenix.appkit.tracking.services.adjust;

import kotlin.text.Regex;

public abstract class AdjustTrackingServiceKt {
    public static final Regex unsafeCharacters = new Regex("[^a-zA-Z0-9]");
}

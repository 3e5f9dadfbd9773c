/*
 * A single GRANTED consent value, reached through INSTANCE, where equality means being of this
 * class.
 */
package com.ralnenix.appkit.tracking.services.firebase;

public final class ConsentStatus$GRANTED implements ConsentStatus {
    public static final ConsentStatus$GRANTED INSTANCE = new ConsentStatus$GRANTED();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ConsentStatus$GRANTED);
    }

    public int hashCode() {
        // A fixed constant keeps the hash consistent with equals, since all instances are equal.
        return -1205588248;
    }

    public String toString() {
        return "GRANTED";
    }
}

/*
 * A single DENIED consent value, reached through INSTANCE, where equality means being of this
 * class.
 */
package com.ralnenix.appkit.tracking.services.firebase;

public final class ConsentStatus$DENIED implements ConsentStatus {
    public static final ConsentStatus$DENIED INSTANCE = new ConsentStatus$DENIED();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ConsentStatus$DENIED);
    }

    public int hashCode() {
        // A fixed constant keeps the hash consistent with equals across every instance.
        return 1664714158;
    }

    public String toString() {
        return "DENIED";
    }
}

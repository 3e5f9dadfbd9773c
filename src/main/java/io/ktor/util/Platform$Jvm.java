/*
 * Provides one shared instance that stands for the JVM platform, with type-based equality, a fixed
 * hash code and the name "Jvm".
 */
package io.ktor.util;

import org.slf4j.MDC;

public final class Platform$Jvm extends MDC {
    public static final Platform$Jvm INSTANCE = new Platform$Jvm();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two Platform$Jvm objects are equal, so equality does not rest on identity.
        if (!(other instanceof Platform$Jvm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1051825272;
    }

    @Override
    public final String toString() {
        return "Jvm";
    }
}

/*
 * Provides one shared instance that stands for the native platform, with type-based equality, a
 * fixed hash code and the name "Native".
 */
package io.ktor.util;

import org.slf4j.MDC;

public final class Platform$Native extends MDC {
    public static final Platform$Native INSTANCE = new Platform$Native();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two Platform$Native objects are equal, so equality does not rest on identity.
        if (!(other instanceof Platform$Native)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1059277600;
    }

    @Override
    public final String toString() {
        return "Native";
    }
}

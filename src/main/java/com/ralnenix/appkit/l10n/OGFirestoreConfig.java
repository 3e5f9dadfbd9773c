/*
 * Configuration value with no fields: every instance equals every other, hashCode is a fixed value
 * and toString reports database, host and port as null and useEmulator as false.
 */
package com.ralnenix.appkit.l10n;

public final class OGFirestoreConfig {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OGFirestoreConfig)) {
            return false;
        }
        ((OGFirestoreConfig) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) * 961;
    }

    @Override
    public final String toString() {
        return "OGFirestoreConfig(database=null, useEmulator=false, host=null, port=null)";
    }
}

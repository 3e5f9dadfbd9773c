/*
 * Pairs a schema string with a data map and compares them by value, so two parameters with equal
 * schema and data count as the same entry.
 */
package com.ralnenix.appkit.tracking.services.snowplow;

import java.util.Map;

public final class GlobalContextParameter {
    public final Object data;
    public final String schema;

    public GlobalContextParameter(String str, Map obj) {
        this.schema = str;
        this.data = obj;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GlobalContextParameter) {
                GlobalContextParameter globalContextParameter = (GlobalContextParameter) obj;
                // Assumes neither field is null; a null schema or data throws NullPointerException
                // here.
                if (this.schema.equals(globalContextParameter.schema) && this.data.equals(globalContextParameter.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same two fields as equals, schema hash times 31 plus data hash, with int
        // overflow wrapping silently.
        return this.data.hashCode() + (this.schema.hashCode() * 31);
    }

    public final String toString() {
        return "GlobalContextParameter(schema=" + this.schema + ", data=" + this.data + ")";
    }
}

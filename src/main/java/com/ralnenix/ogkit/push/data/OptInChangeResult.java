/*
 * Outcome of an opt-in change: success, or missing system permission.
 */
package com.ralnenix.ogkit.push.data;

public enum OptInChangeResult {
    SUCCESS,
    SYSTEM_PERMISSION_MISSING;

    OptInChangeResult() {}
}

/*
 * Wraps an Android Context in a final class that exposes it as a public field.
 */
package com.ralnenix.appkit.base.file;

import android.content.Context;

public final class AndroidFileSystem {
    public final Context context;

    public AndroidFileSystem(Context context) {
        this.context = context;
    }
}

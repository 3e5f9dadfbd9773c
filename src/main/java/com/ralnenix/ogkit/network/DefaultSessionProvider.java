package com.ralnenix.ogkit.network;

import android.net.Uri;

/**
 * Holds no state or behaviour of its own: activating a session needs no request here.
 */
public final class DefaultSessionProvider {
    public final void activateSession(Uri uri) {
    }
}

/*
 * A DeeplinkListener whose link method ignores the given Uri and does nothing.
 */
package com.ralnenix.ogkit.navigation;

import android.net.Uri;

public final class DeeplinkListenerImpl implements DeeplinkListener {
    @Override // com.ralnenix.ogkit.navigation.DeeplinkListener
    public final void link(Uri uri) {
    }
}

/*
 * A NetworkHeaderProvider that always returns an empty, immutable map, so it supplies no headers.
 */
package com.ralnenix.ogkit.network;

import java.util.Map;

import java.util.Collections;

public final class DefaultHeaderProvider implements NetworkHeaderProvider {
    @Override // com.ralnenix.ogkit.network.NetworkHeaderProvider
    public final Map getHeaders() {
        return Collections.emptyMap();
    }
}

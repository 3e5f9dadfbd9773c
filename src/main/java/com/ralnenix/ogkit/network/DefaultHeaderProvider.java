package com.ralnenix.ogkit.network;

import java.util.Map;

import kotlin.collections.EmptyMap;

/**
 * Always returns the empty map, so no extra headers are added.
 */
public final class DefaultHeaderProvider implements NetworkHeaderProvider {
    @Override // com.ralnenix.ogkit.network.NetworkHeaderProvider
    public final Map getHeaders() {
        return EmptyMap.INSTANCE;
    }
}

package com.ralnenix.ogkit.network;

import java.util.Map;

/**
 * Provides the header name-to-value map used on network requests.
 */
public interface NetworkHeaderProvider {
    Map getHeaders();
}

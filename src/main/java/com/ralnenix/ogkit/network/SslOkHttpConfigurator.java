package com.ralnenix.ogkit.network;

import okhttp3.OkHttpClient;

/**
 * Holds no state or behaviour of its own: no self-signed urls are configured, so the builder keeps
 * the platform's certificate checks.
 */
public final class SslOkHttpConfigurator {
    public final void configureSelfSignedUrls(OkHttpClient.Builder builder) {
    }
}

package com.ralnenix.ogkit.network;

import okhttp3.Interceptor;

public interface NetworkInterceptorContributor {
    Interceptor getInterceptor();

    /**
     * Priority defaults to 0 unless an implementation overrides it.
     */
    default int getPriority() {
        return 0;
    }
}

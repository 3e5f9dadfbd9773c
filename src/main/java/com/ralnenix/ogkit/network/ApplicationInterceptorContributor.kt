package com.ralnenix.ogkit.network

import okhttp3.Interceptor

/**
 * Contributes an application-level interceptor; lower priorities are added first.
 */
interface ApplicationInterceptorContributor {
    val interceptor: Interceptor

    /**
     * Priority defaults to 0 unless an implementation overrides it.
     */
    val priority: Int
        get() = 0
}

/*
 * Contributes an OkHttp interceptor whose priority defaults to zero.
 */
package com.ralnenix.ogkit.network

import okhttp3.Interceptor

interface NetworkInterceptorContributor {
    val interceptor: Interceptor

    val priority: Int
        get() = 0
}

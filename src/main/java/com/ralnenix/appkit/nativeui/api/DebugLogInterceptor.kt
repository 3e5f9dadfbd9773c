/*
 * Logs each HTTP request and its response at debug level while passing the request through the
 * Apollo interceptor chain unchanged. The request's method, URL and body and the response's status
 * and body are tagged with one short random id, so interleaved calls can be paired in the log.
 */
package com.ralnenix.appkit.nativeui.api

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.ralnenix.appkit.nativeui.util.NativeLogger
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import okio.Buffer

class DebugLogInterceptor : HttpInterceptor {
    @OptIn(ExperimentalUuidApi::class)
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Short id to pair each request with its response in the log
        val requestId = Uuid.random().toString().takeLast(6)

        NativeLogger.d {
            // The body is copied into a fresh buffer inside the lambda, so the copy happens only
            // when the logger runs it; a null body logs as empty text.
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            val requestBody = buffer.readUtf8()
            "Request($requestId): ${request.method} - ${request.url} - $requestBody"
        }
        val response = chain.proceed(request)
        // peek reads the body without consuming it, so the caller still receives the whole
        // response body.
        NativeLogger.d { "Response($requestId): ${response.statusCode} - ${response.body?.peek()?.readUtf8()}" }
        return response
    }
}

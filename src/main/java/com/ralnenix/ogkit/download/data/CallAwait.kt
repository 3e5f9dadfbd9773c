/*
 * Bridges OkHttp's callback API into a coroutine, resuming the suspended caller from OkHttp's
 * callback thread.
 */
package com.ralnenix.ogkit.download.data

import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Enqueues the call and suspends until its response; cancelling the coroutine cancels the call.
 */
internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // An HTTP error status also arrives here; the caller owns the Response and closes it.
            continuation.resume(response)
        }

        override fun onFailure(call: Call, e: IOException) {
            // Connection failures and cancellation are rethrown in the caller.
            continuation.resumeWithException(e)
        }
    })
}

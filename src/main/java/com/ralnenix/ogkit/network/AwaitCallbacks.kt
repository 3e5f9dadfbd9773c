/*
 * Adapts OkHttp and Play services task callbacks to one suspended coroutine. An instance wraps a
 * cancellable continuation, and whichever callback fires resumes it with the value or the
 * exception, or cancels it.
 */
package com.ralnenix.ogkit.network

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AwaitCallbacks(private val continuation: CancellableContinuation<Any?>) :
    OnFailureListener, Callback, OnCompleteListener<Any?> {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }

    /**
     * Failure is checked before cancellation, and the result is read last, because reading a
     * Task's result after failure or cancellation throws instead of returning.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}

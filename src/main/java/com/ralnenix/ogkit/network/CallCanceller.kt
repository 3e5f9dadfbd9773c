/*
 * Cancellation handler that cancels the wrapped OkHttp call whatever the cause.
 */
package com.ralnenix.ogkit.network

import okhttp3.internal.connection.RealCall

internal class CallCanceller(private val call: RealCall) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

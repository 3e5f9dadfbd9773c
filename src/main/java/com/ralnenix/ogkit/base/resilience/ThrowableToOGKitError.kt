package com.ralnenix.ogkit.base.resilience

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * The [OGKitError] for this throwable: SSL, missing connection, HTTP status and other network
 * failures get their network error; anything else is an [OGKitError.UnexpectedException].
 */
fun Throwable.toOGKitError(): OGKitError = when (this) {
    is SSLException -> OGKitError.NetworkException.SslError(this)
    is UnknownHostException, is ConnectException -> OGKitError.NetworkException.NoInternetConnectionError(this)
    is HttpException -> OGKitError.NetworkException.HttpError(this, code(), message())
    is IOException -> OGKitError.NetworkException.UnexpectedNetworkError(this)
    else -> OGKitError.UnexpectedException(this)
}

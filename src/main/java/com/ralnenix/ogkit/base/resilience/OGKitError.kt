/*
 * Models library errors as a sealed hierarchy in which each case carries a numeric code, a group
 * letter and the underlying throwable. Network failures use group "N", or "H" for HTTP responses,
 * and everything else uses "U".
 */
package com.ralnenix.ogkit.base.resilience

import java.io.IOException
import javax.net.ssl.SSLException

public sealed class OGKitError(
    public val errorCode: Int,
    public val errorGroup: String,
    public open val throwable: Throwable,
) {
    /**
     * Group followed by code; for example, HttpError with status 404 gives "H404" and SslError
     * gives "N110".
     */
    public val identifier: String get() = "$errorGroup$errorCode"

    public sealed class NetworkException(
        errorCode: Int,
        errorGroup: String,
        throwable: Throwable,
    ) : OGKitError(errorCode, errorGroup, throwable) {

        public data class HttpError(
            override val throwable: Throwable,
            public val statusCode: Int,
            public val message: String,
        ) : NetworkException(statusCode, "H", throwable)

        public data class NoInternetConnectionError(
            override val throwable: Throwable,
        ) : NetworkException(101, "N", throwable)

        public data class UnexpectedNetworkError(
            override val throwable: IOException,
        ) : NetworkException(100, "N", throwable)

        public data class SslError(
            override val throwable: SSLException,
        ) : NetworkException(110, "N", throwable)
    }

    /**
     * Shares code 100 with UnexpectedNetworkError, so only the group letter tells the two apart.
     */
    public data class UnexpectedException(
        override val throwable: Throwable,
    ) : OGKitError(100, "U", throwable)
}

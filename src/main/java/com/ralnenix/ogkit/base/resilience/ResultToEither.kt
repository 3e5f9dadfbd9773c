package com.ralnenix.ogkit.base.resilience

import com.ralnenix.appkit.base.Result

/**
 * This appkit [Result] as an [Either]: the value on success, the failure as its [OGKitError].
 */
fun <T> Result<T>.toEither(): Either<T> = when (this) {
    is Result.Success -> Either.Success(value)
    is Result.Failure -> Either.Error(failure.toOGKitError())
}

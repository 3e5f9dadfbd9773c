package com.ralnenix.ogkit.base.resilience

/**
 * Receiver of [either]: [bind] unwraps a success, or ends the whole block with the error.
 */
class EitherScope internal constructor() {
    fun <T> Either<T>.bind(): T = when (this) {
        is Either.Success -> value
        is Either.Error -> throw EitherShortCircuit(this, this@EitherScope)
    }
}

private class EitherShortCircuit(val error: Either.Error, val scope: EitherScope) :
    RuntimeException(null, null, false, false)

/**
 * Runs [block]; its result becomes a success, and the first [EitherScope.bind] of an error
 * becomes the result instead. Other exceptions pass through.
 */
suspend fun <T> either(block: suspend EitherScope.() -> T): Either<T> {
    val scope = EitherScope()
    return try {
        Either.Success(scope.block())
    } catch (shortCircuit: EitherShortCircuit) {
        if (shortCircuit.scope !== scope) throw shortCircuit
        shortCircuit.error
    }
}

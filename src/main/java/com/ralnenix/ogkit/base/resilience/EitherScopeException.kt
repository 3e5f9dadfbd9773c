/*
 * A Throwable that carries an OGKitError through code that throws.
 */
package com.ralnenix.ogkit.base.resilience

internal class EitherScopeException(
    val ogkitError: OGKitError,
) : Throwable()

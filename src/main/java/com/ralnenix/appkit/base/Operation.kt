package com.ralnenix.appkit.base

/**
 * Operation state: either still running, or finished with a result.
 */
public sealed interface Operation<out T> {
    public data object InProgress : Operation<Nothing>

    public data class Complete<out T>(public val result: Result<T>) : Operation<T>
}

package com.ralnenix.appkit.base

/**
 * Operation state: either still running, or finished with a result.
 */
public sealed interface Operation {
    public data object InProgress : Operation

    public data class Complete(public val result: Result) : Operation
}

/*
 * Wraps MessageOverviewContent once in a composable lambda instance, passing a fixed integer key
 * and false, and exposes it as a static field.
 */
package com.ralnenix.blossom.airship.inbox.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds [MessageOverviewContent] as a composable lambda instance.
 */
object `ComposableSingletons$MessageOverviewKt` {
    @JvmStatic
    internal val `lambda$-28719264`: Function4<Any?, Any?, Composer, Int, Any?> =
        composableLambdaInstance(-28719264, false, MessageOverviewContent)
}

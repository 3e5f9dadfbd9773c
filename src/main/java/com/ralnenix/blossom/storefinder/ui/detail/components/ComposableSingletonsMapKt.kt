/*
 * Exposes one composable lambda as a property of a singleton object, so every reference shares the
 * same lambda instance.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.storefinder.ui.common.MapPin

@Suppress("ktlint:standard:class-naming")
/**
 * Composable lambda rendering a MapPin
 */
internal object ComposableSingletonsMapKt {
    internal val `lambda$-331571066`: @Composable () -> Unit = {
        MapPin()
    }
}

package com.ralnenix.appkit.base.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.scope.Scope

/**
 * The SDK's own coroutine scope (the base module's single, on its supervisor job), resolved from
 * the SDK's Koin, apart from the host app's application scope.
 */
fun Scope.getCoroutineScope(): CoroutineScope = get()

fun KoinComponent.getCoroutineScope(): CoroutineScope = get()

/*
 * Holds the SDK's one Koin application, created on first access.
 */
package com.ralnenix.appkit.base.di

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object InternalKoinContext {
    val koinApplication: KoinApplication by lazy { koinApplication() }
}

package com.ralnenix.appkit.base

import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides the SDK's shared [Json] instance ([lenientJson]) to its modules.
 */
fun jsonModule(): Module = module {
    single<Json> { lenientJson }
}

package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits null first, then every value of the upstream flow.
internal fun <T> Flow<T>.withInitialValue(): Flow<T?> = flow {
    emit(null)
    // Upstream is collected only after null was emitted, so collectors always see null first.
    this@withInitialValue.collect(InitialValueCollector(this))
}

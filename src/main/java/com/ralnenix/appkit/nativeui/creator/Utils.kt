package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.nativeui.model.domain.Dimension
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Applies [transform] to non-null values and passes nulls on unchanged.
 */
internal fun <T, R> Flow<T?>.mapOrNull(transform: (T) -> R): Flow<R?> = MapOrNullFlow(this, transform)

/**
 * Maps every value to its lens and maps the lens only when it changed, so a product change that
 * does not touch the lens fields emits nothing new.
 */
internal fun <T, L, R> Flow<T>.mapWithLens(lens: (T) -> L, transform: (L) -> R): Flow<R> =
    map(lens).distinctUntilChanged().map(transform)

/**
 * Like [mapWithLens], but the lens is turned into a flow; a changed lens cancels the previous one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T, L, R> Flow<T>.flatMapWithLens(lens: (T) -> L, transform: (L) -> Flow<R>): Flow<R> =
    map(lens).distinctUntilChanged().flatMapLatest(transform)

/**
 * The only colour dimension, or null when there is none or more than one.
 */
internal fun List<Dimension>.singleColorDimension(): Dimension? =
    singleOrNull { it.type == Dimension.DimensionType.COLOR }

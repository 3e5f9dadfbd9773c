package com.ralnenix.ogkit.ui.loading

/**
 * State of content that loads: nothing yet ([Loading]), a first part shown while the rest loads
 * ([Partial]), reloading over a shown value ([Refreshing]), or done ([Loaded]).
 */
sealed class LoadingState<out T> {
    data object Loading : LoadingState<Nothing>()

    data class Partial<out T>(val value: T) : LoadingState<T>()

    data class Refreshing<out T>(val value: T) : LoadingState<T>()

    data class Loaded<out T>(val value: T) : LoadingState<T>()
}

/**
 * The value shown in this state, or null while [LoadingState.Loading].
 */
val <T> LoadingState<T>.valueOrNull: T?
    get() = when (this) {
        LoadingState.Loading -> null
        is LoadingState.Partial -> value
        is LoadingState.Refreshing -> value
        is LoadingState.Loaded -> value
    }

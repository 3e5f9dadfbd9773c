/*
 * Components expose a State: Done holding content, or Loading holding placeholder content.
 */
package com.ralnenix.appkit.nativeui.model.ui

interface LoadingComponent {
    sealed interface State {
        data class Done<T : Any>(val content: T) : State
        data class Loading(val placeholderContent: Any) : State
    }

    val state: State
}

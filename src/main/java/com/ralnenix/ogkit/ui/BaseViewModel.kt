/*
 * Keeps screen state in a StateFlow that changes only through updateState, either directly or from
 * a data Flow via updateStateFromData, and sends one-off effects through a SharedFlow on
 * viewModelScope.
 */
package com.ralnenix.ogkit.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<State : Any, Effect>(initialState: State) : ViewModel() {

    val _state = MutableStateFlow(initialState)
    val state = _state.asStateFlow()

    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    fun triggerEffect(effect: Effect) {
        // With no replay or buffer, emit waits for current collectors, and an effect sent while
        // none are collecting is dropped.
        viewModelScope.launch { _effect.emit(effect) }
    }

    /**
     * update retries when writes happen at the same time, so transform may run more than once.
     */
    fun updateState(transform: State.()->State) = _state.update { state -> transform(state) }

    private var observation: Job? = null
    // Only one data observation is active at a time; a new one cancels the previous
    fun <D> updateStateFromData(flow: Flow<D>, transform: State.(D)->State) {
        synchronized(this) {
            observation?.cancel()
            observation = viewModelScope.launch {
                flow.collect { data -> updateState { transform(data) } }
            }
        }
    }

}

package com.ralnenix.ogkit.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [action] each time the current lifecycle owner passes [event], for as long as the caller
 * stays in the composition.
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event, action: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentAction by rememberUpdatedState(action)
    DisposableEffect(owner, event) {
        val observer = LifecycleEventObserver { _, happened -> if (happened == event) currentAction() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

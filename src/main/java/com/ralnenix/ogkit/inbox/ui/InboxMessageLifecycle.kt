/*
 * Turns go-back events into back presses only while the owner is resumed; repeatOnLifecycle
 * cancels the collection below RESUMED and restarts it on every resume.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.observeGoBackEvents(
    viewModel: InboxMessageViewModel,
    dispatcher: OnBackPressedDispatcher,
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.collectGoBackEvents(dispatcher)
    }
}

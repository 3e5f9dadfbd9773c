package com.ralnenix.ogkit.inbox.ui

import androidx.activity.OnBackPressedDispatcher

internal suspend fun InboxMessageViewModel.collectGoBackEvents(
    dispatcher: OnBackPressedDispatcher,
): Nothing {
    // Each go-back event not yet handled becomes one back press on the dispatcher.
    // The state flow never completes, so collecting does not return normally.
    _goBack.collect { event ->
        event.getContentOrNullIfEventHasBeenHandled()?.let { dispatcher.onBackPressed() }
    }
}

package com.ralnenix.ogkit.inbox.ui

import androidx.activity.OnBackPressedDispatcher

import coil3.network.HttpException

import com.ralnenix.ogkit.update.NavigationEventCollector

internal suspend fun InboxMessageViewModel.collectGoBackEvents(
    dispatcher: OnBackPressedDispatcher,
): Nothing {
    // The collector is built with its variant set to 13 and the back-press dispatcher.
    _goBack.collect(NavigationEventCollector(13, dispatcher))
    // The state flow never completes, so collecting does not return normally.
    throw HttpException(0)
}

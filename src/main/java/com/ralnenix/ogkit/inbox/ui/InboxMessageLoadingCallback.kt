/*
 * Serves as a no-argument callback that changes the view model's message state when loading ends,
 * with variant choosing the outcome.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.ui.loading.LoadingState

/** Variant 0 promotes a partial message to loaded; any other variant marks loading as failed. */
internal class InboxMessageLoadingCallback(
    @JvmField val viewModel: InboxMessageViewModel,
    @JvmField val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                val message = viewModel._message
                val current = message.value
                // Only a Partial state is promoted, keeping its value. Loaded and every other
                // state stay as they are, so a repeated call changes nothing.
                if (current is LoadingState.Partial) {
                    message.value = LoadingState.Loaded(current.value)
                }
            }

            else -> {
                // Replaces whatever state was present, including a Loaded message. The failure is
                // stored as Loaded holding an Either.Error.
                viewModel._message.value = LoadingState.Loaded(
                    Either.Error(OGKitError.UnexpectedException(IllegalStateException("Can't load Message")))
                )
            }
        }
    }
}

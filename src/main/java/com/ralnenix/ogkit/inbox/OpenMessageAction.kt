/*
 * Opens the inbox UI. It waits briefly for the app process to be started, then navigates to one
 * message or, with no id, to the overview.
 */
package com.ralnenix.ogkit.inbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralnenix.blossom.airship.AirshipInitializer
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent.getKoin

suspend fun openMessageAction(initializer: AirshipInitializer, messageId: String?) {
    val lifecycle = ProcessLifecycleOwner.get().lifecycle

    // Skipped when the state is already STARTED or RESUMED. On timeout the null result is ignored
    // and navigation still goes ahead.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // Wait at most one second for the process lifecycle before navigating.
        withTimeoutOrNull(1.seconds) { openMessageLifecycleAction(lifecycle) }
    }

    val inboxNavigator: InboxNavigator = getKoin().get()
    val navigator = inboxNavigator.navigator

    if (messageId != null) {
        navigator.navigate(inboxNavigator.getMessageNavigation(messageId, null))
    } else {
        navigator.navigate(inboxNavigator.getOverviewNavigation(null))
    }
}

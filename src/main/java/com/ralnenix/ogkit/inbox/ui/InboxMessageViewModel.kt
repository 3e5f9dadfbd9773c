/*
 * Loads one inbox message for a detail screen and exposes its title, a go-back event and the load
 * result as state flows. Building the view model starts loadMessage, which looks the message up in
 * the repository and then again in the repository's data source inbox, and both lookups must
 * succeed. On success it sends a view tracking event, sets the title, marks the message read and
 * then publishes the state. Otherwise it publishes an error and logs a warning. The flows are
 * internal and mutable, so other code in the module can both read and set them.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.time.format.DateTimeFormatter

internal class InboxMessageViewModel(
    internal val messageId: String,
    private val deepLink: String?,
    private val inboxRepository: InboxRepository,
    internal val navigator: Navigator,
    internal val trackingDealer: TrackingDealer,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) : ViewModel() {

    /**
     * The lookups, tracking and read-marking all run on this dispatcher, off the main thread, and
     * StateFlow values may be set from any thread.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * This stays empty until a message is found, and it stays empty if the lookup fails.
     */
    internal val _title = MutableStateFlow("")

    // Starts out already handled so that no navigation back happens initially
    internal val _goBack = MutableStateFlow(Event(Unit).apply { getContentOrNullIfEventHasBeenHandled() })

    /**
     * It starts as Loading and is set once for each loadMessage call, to either a Partial success
     * or a Loaded error.
     */
    internal val _message =
        MutableStateFlow<LoadingState<Either<InboxMessageState>>>(LoadingState.Loading)

    init {
        loadMessage()
    }

    /**
     * Each call launches a new coroutine in viewModelScope, so it can be called again to retry,
     * and the work is cancelled when the view model is cleared.
     */
    internal fun loadMessage() {
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                val message = inboxRepository.findMessageById(messageId)
                val dataSourceMessage =
                    message?.let { inboxRepository.dataSource.getInbox().getMessage(it.id) }
                if (message != null && dataSourceMessage != null) {
                    val result = InboxMessageState(dataSourceMessage)

                    trackingDealer.trackEvent(
                        ViewEvent(
                            view = "inbox_message",
                            additionalParams = buildMap<String, String?> {
                                this["message_id"] = message.id
                                // This is the inverse of isRead, so an already read message
                                // reports "false".
                                this["unread"] = (!message.isRead).toString()
                                this["date"] =
                                    message.date.format(DateTimeFormatter.ofPattern("dd.MM.yyy"))
                                this["native"] = "false"
                                // The keys deeplinkUrl and tracking_id are added only when their
                                // values are present.
                                if (deepLink != null) {
                                    this["deeplinkUrl"] = deepLink
                                }
                                if (message.trackingId != null) {
                                    this["tracking_id"] = message.trackingId
                                }
                            }.filterNotNullValues()
                        )
                    )

                    _title.value = message.title

                    // The message is marked read after the view event is built, so "unread"
                    // reports the state from before the screen opened.
                    inboxRepository.dataSource.getInbox().markMessagesRead(mutableSetOf(message.id))

                    // Success is published as Partial, while failure is published as Loaded.
                    _message.value = LoadingState.Partial(Either.Success(result))
                } else {
                    // A missing repository message and a missing data source message give the same
                    // error.
                    _message.value = LoadingState.Loaded(
                        Either.Error(OGKitError.UnexpectedException(java.lang.IllegalArgumentException("Message not found")))
                    )
                    Timber.w("Message with id $messageId not found")
                }
            }
        }
    }

}

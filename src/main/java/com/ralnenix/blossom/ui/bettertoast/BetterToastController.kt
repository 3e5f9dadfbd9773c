/*
 * Queues toast messages and shows them one at a time through a state flow, announcing each one to
 * accessibility services first. Adding a toast starts the display only when nothing is showing.
 * Each shown toast schedules the next one after its duration, so the queue drains by a chain of
 * delayed calls. Cancelling the current toast moves on to the next one at once.
 */
package com.ralnenix.blossom.ui.bettertoast

import android.content.Context
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlin.collections.ArrayDeque
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Toast alternative that shows queued messages one after another, each for its duration.
 */
class BetterToastController(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) {
    /**
     * Holds None when nothing is showing, and show relies on None to decide whether to start the
     * display chain.
     */
    private val _state = MutableStateFlow<State>(State.None)
    internal val state = _state.asStateFlow()
    private val queue: ArrayDeque<QueuedToast> = ArrayDeque()
    /**
     * This timer moves on to the next toast. showNext cancels it first, so an early advance cannot
     * leave an old timer that would skip the following toast.
     */
    private var delayJob: Job? = null

    fun show(
        message: LabelSource,
        icon: AssetDefinition.Painter?,
        duration: Long = longDuration.inWholeMilliseconds,
        status: Status
    ): BetterToastId {
        val toast = QueuedToast(
            message,
            icon,
            duration.milliseconds,
            status
        )
        queue.addLast(toast)
        // If a toast is already on screen, the new one waits, and the running timer will reach it.
        if (_state.value == State.None) {
            showNext()
        }
        return toast.id
    }

    fun showWithGenericIcons(
        message: LabelSource,
        duration: Long = longDuration.inWholeMilliseconds,
        success: Status
    ): BetterToastId {
        // Any status other than SUCCESS gets the danger icon.
        val icon = if (success == Status.SUCCESS) {
            AssetDefinition.Painter { Theme.assets.__24x24.success.getPainter() }
        } else {
            AssetDefinition.Painter { Theme.assets.__24x24.danger.getPainter() }
        }
        return show(
            message,
            icon,
            duration = duration,
            status = success
        )
    }

    fun cancel(id: BetterToastId) {
        // Removing from the queue covers toasts not yet shown. The current toast is no longer in
        // the queue because showNext removed it.
        queue.removeIf { it.id == id }
        val current = _state.value as? State.Toast
        if (current?.id == id) {
            showNext()
        }
    }

    fun showNext() {
        delayJob?.cancel()
        val nextToast = if (queue.isEmpty()) {
            null
        } else {
            queue.removeFirst()
        }
        if (nextToast != null) {
            // The announcement happens before the state changes, once per shown toast.
            accessibilityAnnouncer.announceForAccessibility("${l10n.resolve("toast.hint.accessibility")} - ${nextToast.message.resolve(context, l10n)}")
            _state.value = State.Toast(
                message = nextToast.message,
                icon = nextToast.icon,
                id = nextToast.id,
                status = nextToast.status
            )
            delayJob = coroutineScope.launch {
                // For example, a duration of 6000 ms gives a 6 second wait before the next toast,
                // or None if the queue is empty.
                delay(nextToast.duration)
                showNext()
            }
        } else {
            _state.value = State.None
        }
    }

    companion object {
        private val shortDuration = 3.seconds
        private val longDuration = 6.seconds
    }
}

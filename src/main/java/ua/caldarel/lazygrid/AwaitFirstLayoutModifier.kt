package ua.caldarel.lazygrid

import androidx.compose.ui.Modifier

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * classId 0 waits uncancellably; any other value lets the waiting coroutine be cancelled.
 */
class AwaitFirstLayoutModifier(val classId: Int) : Modifier.Element {

    var wasPositioned = false

    var continuation: Any? = null

    // Replaces any stored waiter with this call; the replaced waiter is resumed once this call resumes.
    suspend fun waitForFirstLayout() {
        // Once positioned, callers return at once without suspending.
        if (wasPositioned) return

        val oldContinuation = continuation as Continuation<Unit>?
        when (classId) {
            0 -> suspendCoroutine<Unit> { continuation = it }
            else -> suspendCancellableCoroutine<Unit> { continuation = it }
        }
        // Runs only after this call is resumed, so an earlier waiter stays suspended until then.
        oldContinuation?.resume(Unit)
    }
}

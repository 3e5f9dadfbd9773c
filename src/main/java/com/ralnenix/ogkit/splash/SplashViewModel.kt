/*
 * Decides where the app goes after the splash screen. onCreate checks the launch intent's deep
 * link, initializes the session with it and the referrer, then runs all configured contributors at
 * the same time. The veto with the lowest priority number redirects to its target. With no veto,
 * the screen either just finishes or forwards to the configured next activity. The choice is
 * emitted once on a replaying shared flow.
 */
package com.ralnenix.ogkit.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class SplashViewModel(
    val config: BlossomSplashConfig,
    val sessionRepository: SessionRepository,
    val activityListener: ActivityListener,
    val splashDeepLinkProvider: SplashDeepLinkProvider,
    val performance: Performance,
) : ViewModel() {

    /**
     * Replay of one keeps the last action, so a collector that subscribes after the emit still
     * receives it. With zero extra buffer and DROP_OLDEST, a newer emit replaces the buffered one
     * instead of suspending.
     */
    val _action = MutableSharedFlow<Event<SplashAction>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val action: SharedFlow<Event<SplashAction>> = _action

    /**
     * Each contributor runs in its own async block in viewModelScope, so they run in parallel. A
     * timeout or thrown exception turns only that contributor's result into null, and the nulls
     * are dropped after all of them finish.
     */
    private suspend fun collectSplashContributorResults(): List<SplashContributor.Result> {
        val timeout = config.maximumDisplayTime
        val deferredOutcomes = config.contributors.map { contributor ->
            val contributorSimpleName = contributor::class.simpleName
            viewModelScope.async {
                // Each contributor gets its own trace, named after its class and the getResult
                // call.
                val trace = performance.newTrace("$contributorSimpleName.getResult", true)
                var result: SplashContributor.Result? = null
                try {
                    result = withTimeoutIfPositive(timeout) { contributor.getResult() }
                } catch (e: TimeoutCancellationException) {
                    Timber.e("SplashContributor ${contributor::class.simpleName} timed out after $timeout")
                } catch (e: Exception) {
                    Timber.e(e, "SplashContributor ${contributor::class.simpleName} threw exception")
                }
                // Tags the trace with the result's class name, or "null" when the contributor
                // timed out, threw or returned nothing.
                trace.putAttribute(result?.let { it::class.simpleName } ?: "null")
                trace.stop()
                result
            }
        }

        return deferredOutcomes.awaitAll().filterNotNull()
    }

    /**
     * Accepts the intent's data URI only if its host matches the current configuration. A missing
     * host is passed as an empty string.
     */
    private fun deepLinkUri(intent: Intent): Uri? {
        val uri = intent.data ?: return null
        val tenantHostAssociationProvider = splashDeepLinkProvider.tenantHostAssociationProvider
        val host = uri.host.orEmpty()
        return if (tenantHostAssociationProvider.hostMatchesCurrentConfiguration(host)) {
            uri
        } else {
            null
        }
    }

    fun onCreate(intent: Intent, referrer: Uri?) {
        viewModelScope.launch {
            // If the host check takes longer than four seconds, the launch goes on with no deep
            // link and the session is still initialized.
            val deepLink = withTimeoutOrNull(4.seconds) { deepLinkUri(intent) }
            sessionRepository.initialize(initialWebUri = deepLink, initialNativeUri = referrer)

            // Picks the veto with the smallest priority value. For example, between priorities 2
            // and 5, the veto with 2 wins.
            when (val vetoRegularAppStart = collectSplashContributorResults().filterIsInstance<SplashContributor.Result.VetoRegularAppStart>().minByOrNull { it.priority }) {
                null -> {
                    // If no contributor vetoes the regular app start, check whether other activities of the current task are still alive.
                    val activitiesWithSameTaskAffinity =
                        activityListener._activities.lastOrNull()?.let { last -> activityListener._activities.filter { it.taskId == last.taskId }.mapNotNull { it.activityReference.get() } }
                            ?: emptyList()
                    val fromOtherActivity = activitiesWithSameTaskAffinity.isNotEmpty() && activitiesWithSameTaskAffinity.any { it !is SplashActivity }

                    // A launch without data while another non-splash activity is alive only closes
                    // the splash. A launch that carries data is always forwarded.
                    if (fromOtherActivity && intent.data == null) {
                        _action.emit(Event(SplashAction.JustFinish))
                    } else {
                        _action.emit(Event(SplashAction.ForwardLaunchIntent(config.nextActivity, referrer = referrer)))
                    }
                }

                else -> {
                    val redirectFutureIntent = vetoRegularAppStart.target.futureIntent
                    // The referrer goes into the target's extras, or into a new Bundle, under the
                    // key "referrer". The launch intent's data replaces the target's data when
                    // present.
                    val extrasWithReferrer = redirectFutureIntent.copy(
                        extras = when (referrer) {
                            null -> redirectFutureIntent.extras
                            else -> redirectFutureIntent.extras.let { extras ->
                                (extras ?: Bundle()).apply { putString("referrer", referrer.toString()) }
                            }
                        },
                        data = intent.data ?: redirectFutureIntent.data,
                    )
                    _action.emit(Event(SplashAction.StartActivity(extrasWithReferrer)))
                }
            }
        }
    }
}

// Applies the timeout only when it is positive; otherwise the block runs without a limit.
private suspend inline fun <T> withTimeoutIfPositive(timeout: Duration, noinline block: suspend () -> T): T =
    if (timeout > Duration.ZERO) withTimeout(timeout) { block() } else block()

/*
 * Keeps one network session active per base-URL scope, activating or renewing it before handing
 * out the OkHttp client or a Retrofit service. Callers of ensureSessionIsActive wait up to five
 * seconds for initialize to raise a shared flag; without it they initialize with no URIs. A
 * lock-free check plus a re-check under the mutex means concurrent callers trigger at most one
 * activation per expiry. Activation stores the new scope id and an expiry computed from the
 * configured session timeout, and deletes the previous Koin scope.
 */
package com.ralnenix.ogkit.network

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.isEquivalentTo
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import timber.log.Timber

public class SessionRepository(
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val sessionProvider: DefaultSessionProvider,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val retrofitProvider: RetrofitProvider,
    private val applicationScope: CoroutineScope,
    private val featureConfiguration: StateFlow<SessionFeatureConfiguration>,
) : KoinComponent {

    private val clock: Clock = Clock.systemUTC()
    private val mutex = Mutex()
    internal var activeScopeId: String? = null
    private val initializationFlow = MutableStateFlow(value = false)
    internal var sessionData: SessionData? = null
    /**
     * Starts at the maximum, so before the first activation only the scope id comparison decides
     * whether activation is needed.
     */
    private var sessionExpiresTimestamp: Long = Long.MAX_VALUE

    public fun initialize(
        initialWebUri: Uri?,
        initialNativeUri: Uri?,
    ) {
        val baseUri = Uri.parse(baseUrl.value.web)
        // Session data whose URI differs from the current web base URL is kept rather than
        // overwritten.
        if (sessionData == null || sessionData?.uri?.isEquivalentTo(baseUri) == true) {
            sessionData = SessionData(initialWebUri, initialNativeUri)
        }
        initializationFlow.value = true
    }

    public suspend fun ensureSessionIsActive(): Unit = withContext(applicationScope.coroutineContext) {
        try {
            // Suspends until initialize has set the flag; a true value already present returns
            // immediately.
            withTimeout(5000) { initializationFlow.first { it } }
        } catch (exception: TimeoutCancellationException) {
            val message =
                "Timed out waiting for SessionRepository initialization. Please ensure SessionRepository.initialize is called early in the app lifecycle."
            Timber.e(
                exception,
                message,
            )

            // Fall back to initializing without URIs so a session can still be activated.
            initialize(null, null)
        }

        val targetScope = baseUrlScope(getKoin(), baseUrl.value)
        // The comparison is inclusive, so a session whose expiry equals the current millisecond is
        // still reused.
        if (activeScopeId == targetScope.id && sessionExpiresTimestamp >= clock.millis()) {
            return@withContext
        }

        mutex.withLock {
            // Another caller may have activated the session while this one waited for the lock.
            if (activeScopeId == targetScope.id && sessionExpiresTimestamp >= clock.millis()) {
                return@withContext
            }

            // With no stored session URI, the web base URL is used for activation.
            sessionProvider.activateSession(sessionData?.uri ?: Uri.parse(baseUrl.value.web))

            // The old scope is deleted only after the new session is activated, and before the new
            // id replaces it.
            activeScopeId?.let {
                getKoin().deleteScope(it)
            }

            activeScopeId = targetScope.id
            // For example, activating at 1000 with a timeout of 60000 gives 61000; a call at 61000
            // reuses the session, one at 61001 reactivates.
            sessionExpiresTimestamp = (clock.millis() + featureConfiguration.value.sessionTimeout)
            Timber.d("Session was (re)activated")
        }
    }

    public suspend fun getOkHttpClient(): OkHttpClient {
        ensureSessionIsActive()
        return okHttpClientProvider.getOkHttpClient()
    }

    public suspend fun <T : Any> getApi(service: Class<T>): T {
        ensureSessionIsActive()
        return retrofitProvider.getRetrofit().create(service)
    }

    public companion object
}

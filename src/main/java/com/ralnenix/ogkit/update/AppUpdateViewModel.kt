package com.ralnenix.ogkit.update

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.navigation.IntentEvent
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import de.heine.mobile.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Backs the forced-update screen: its texts come from the app update configuration, each falling
 * back to a string resource; [openUpdatePage] starts Play's immediate in-app update when that is
 * possible and opens the configured store page otherwise.
 */
class AppUpdateViewModel internal constructor(
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val config: Flow<AppUpdateFeatureConfiguration>,
    res: Resources,
) : ViewModel() {

    /** The texts of the update screen. */
    data class State(
        val headerText: FallbackStringResource,
        val bodyText: FallbackStringResource,
        val buttonText: FallbackStringResource,
    )

    val state: StateFlow<State> =
        config.map { it.toState() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, AppUpdateFeatureConfiguration().toState())

    private val effects = Channel<IntentEvent>(Channel.BUFFERED)

    /** What the activity starts: the in-app update flow or the store page. */
    val effect: Flow<IntentEvent> = effects.receiveAsFlow()

    init {
        viewModelScope.launch { inAppUpdateRepository.initialize() }
    }

    fun openUpdatePage() {
        viewModelScope.launch {
            val configuration = config.first()
            val startedInApp = configuration.isInAppUpdateEnabled &&
                inAppUpdateRepository.canPerformImmediateInAppUpdate.first() &&
                inAppUpdateRepository.startImmediateUpdate(
                    { intentSender, requestCode, _, _, _, _, _ ->
                        effects.trySend(IntentEvent.StartIntentSenderForResult(intentSender, requestCode))
                    },
                    IN_APP_UPDATE_REQUEST_CODE,
                )
            if (!startedInApp) {
                effects.send(IntentEvent.OpenUrl(configuration.externalTargetUrl))
            }
        }
    }

    private fun AppUpdateFeatureConfiguration.toState() = State(
        headerText = FallbackStringResource(headlineText, R.string.appUpdate_title),
        bodyText = FallbackStringResource(bodyText, R.string.appUpdate_text),
        buttonText = FallbackStringResource(actionText, R.string.appUpdate_button),
    )

    companion object {
        /** The request code AppUpdateActivity.onActivityResult expects for the in-app update. */
        const val IN_APP_UPDATE_REQUEST_CODE = 1
    }
}

/*
 * Decides, after a checkout completes, whether to open the push opt-in screen. It reads the
 * feature configuration and the stored opt-in state once each. When the dialog is enabled and the
 * combined opt-in state is false, it schedules a delayed navigation on the injected scope and
 * reports true at once; otherwise it reports false.
 */
package com.ralnenix.ogkit.push.ui

import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PushCheckoutCompletedHandler(
    private val pushOptInRepository: PushOptInRepository,
    private val config: Flow<PushFeatureConfiguration>,
    private val pushNavigator: PushNavigator,
    private val coroutineScope: CoroutineScope
) : CheckoutCompletedHandler {

    override val priority: Int
        get() = 20

    override suspend fun checkoutComplete(): Boolean {
        // first() takes only the current value, so later configuration changes do not affect this
        // call.
        val featureConfig = config.first()
        if (featureConfig.showOptInDialogAfterCheckout) {
            val pushOptInRepo = pushOptInRepository.pushOptInFlow.first()

            if (!pushOptInRepo.combinedOptInState) {
                // Navigation runs on the injected scope and outlives this call; if that scope is
                // cancelled during the pause, the screen never opens.
                coroutineScope.launch {
                    // Short pause before the opt-in screen is opened
                    delay(TIME_TO_WAIT_TO_BE_ABLE_TO_SHOW_DIALOG)

                    pushNavigator.navigator.navigate(
                        Navigation.JetpackNavigation(
                            url = "app://checkoutPushOptIn",
                            route = PushOptInRoute(PushOptInNavArgs.Type.CheckoutPush)
                        )
                    )
                }
                // True is returned before the 300 ms pause ends, so the screen is not yet shown
                // when this returns.
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Milliseconds, because delay takes its Long argument in ms.
         */
        private const val TIME_TO_WAIT_TO_BE_ABLE_TO_SHOW_DIALOG = 300L
    }
}

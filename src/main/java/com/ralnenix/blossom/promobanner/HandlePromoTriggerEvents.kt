/*
 * Turns TriggerEvents into localized toast messages. Callers emit through onTriggerEvent into a
 * shared flow, and onPostCreate starts a collector. The collector throttles events, picks the
 * valid-code or invalid-code label and shows a success or error toast. onPostCreate must run
 * first, because events emitted while there is no collector are lost.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.ui.bettertoast.Status
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HandlePromoTriggerEvents(
    private val coroutineScope: CoroutineScope,
    private val l10n: OGL10n,
    private val toastController: BetterToastController,
) : PostCreate {

    /**
     * With no replay and no buffer, emit suspends until the collector takes the event, and does
     * nothing when no collector exists.
     */
    private val sharedFlow = MutableSharedFlow<TriggerEvent>()

    override fun onPostCreate() {
        sharedFlow
            .throttleFirst()
            .onEach { event ->
                val label = if (event.success) {
                    l10n.resolve("shakeADeal.inAppMessage.validCode")
                } else {
                    l10n.resolve("shakeADeal.inAppMessage.invalidCode")
                }

                // The status follows the same success flag as the label, so the text and the icon
                // always agree.
                toastController.showWithGenericIcons(
                    LabelSource.String(label),
                    success = if (event.success) Status.SUCCESS else Status.ERROR
                )
            }
            .flowOn(Dispatchers.Main)
            .launchIn(coroutineScope)
    }

    suspend fun onTriggerEvent(event: TriggerEvent) {
        sharedFlow.emit(event)
    }
}

/*
 * Collects the view model's effect flow, calling dismiss for every emitted effect, whatever its
 * value.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

internal class PushOptInScreenEffectCollector(
    private val viewModel: PushOptInViewModel,
    private val dismiss: () -> Unit
) {
    suspend fun collectEffects() {
        viewModel.effect.collect {
            dismiss()
        }
    }
}

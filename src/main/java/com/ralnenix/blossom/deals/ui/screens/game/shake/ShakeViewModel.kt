/*
 * Runs the shake detector only while the user's motion option is enabled and moves the state to
 * Shaken on a detected shake. The init block follows motion option changes for the ViewModel's
 * lifetime, starting or stopping the detector on each emission. After a shake, and when the
 * ViewModel is cleared, the detector is stopped.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

import androidx.lifecycle.viewModelScope

import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.ogkit.ui.BaseViewModel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShakeViewModel(
    private val shakeDetector: ShakeDetector,
    private val shakeThreshold: Int,
    private val motionOptionsLocalDataSource: MotionOptionsLocalDataSource,
) : BaseViewModel<ShakeContract.State, Nothing>(
    initialState = ShakeContract.State.Shaking
) {
    private var shakeCount = 0

    init {
        // Each emission with motion enabled calls start again, which replaces the callback and
        // re-registers the listener, even after a shake has stopped it.
        viewModelScope.launch {
            motionOptionsLocalDataSource.motionOptions.collect { motionOptions ->
                if (motionOptions.motionEnabled) {
                    shakeDetector.start { onPhoneShake() }
                } else {
                    shakeDetector.stop()
                }
            }
        }
    }

    private fun onPhoneShake() {
        // Stopping first prevents further callbacks while the state updates.
        shakeDetector.stop()
        // Only the first shake while still shaking switches to the shaken state
        _state.update { if (it is ShakeContract.State.Shaking) ShakeContract.State.Shaken else it }
    }

    override fun onCleared() {
        // Unregisters the sensor listener so no events reach this ViewModel after it is cleared.
        shakeDetector.stop()
        super.onCleared()
    }
}

/*
 * Two states of the shake game: waiting for a shake, then shaken.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

interface ShakeContract {
    sealed interface State {
        data object Shaking : State
        data object Shaken : State
    }
}

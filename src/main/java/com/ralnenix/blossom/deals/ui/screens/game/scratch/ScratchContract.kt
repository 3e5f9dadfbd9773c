/*
 * Defines a scratch event carrying the scratched Cell, plus Scratching and Revealed states.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

internal interface ScratchContract {
    sealed class Event {
        data class OnScratch(val cell: Cell) : Event()
    }

    sealed interface State {
        data object Revealed : State

        data object Scratching : State
    }
}

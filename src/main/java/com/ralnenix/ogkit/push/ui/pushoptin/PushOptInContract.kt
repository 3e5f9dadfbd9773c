/*
 * Declares the contract types in one place: State holds three visibility flags, Event carries user
 * actions and permission outcomes in, and Effect carries one-off actions out, currently only
 * dismissing the dialog.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

class PushOptInContract {
    internal data class State(
        val showDeliveryStatus: Boolean,
        val showSystemPermissionRequest: Boolean,
        val showGoToSettingsDialog: Boolean,
    )

    internal sealed interface Event {
        data class UpdatePush(val optedIn: Boolean) : Event
        data class OnPermissionResult(
            val didShowSystemDialog: Boolean,
            val didOpenSystemSettings: Boolean,
            val didGrantPermission: Boolean?
        ) : Event
        data object OnLegalClicked : Event
    }

    internal sealed interface Effect {
        data object DismissDialog : Effect
    }

}

package com.ralnenix.ogkit.push.ui.settings

public object PushSettingsContract {

    /** Represents actions the user can take in the push settings. */
    public sealed interface Event {

        /** Emitted when the user switches the push opt-in state to [newState]. */
        public data class ChangePushOptInState(
            public val newState: Boolean
        ) : Event

        /** Emitted when the system permission dialog or the system settings were left. */
        public data class OnDismissSystemPermissionDialog(
            public val didShowSystemDialog: Boolean,
            public val didOpenSystemSettings: Boolean,
            public val didGrantPermission: Boolean?
        ) : Event

        /**
         * Parameterless events are data objects: one shared instance, readable toString.
         */
        public data object OnLegalClicked : Event

        public data object OnMoreInformationClicked : Event
    }

    /**
     * All fields are vals, so a new screen state is made with copy() rather than by mutation.
     */
    public data class State(
        public val pushOptInState: Boolean,
        public val showSystemPermissionRequest: Boolean,
        public val showGoToSettingsDialog: Boolean,
        public val pushId: String
    )
}

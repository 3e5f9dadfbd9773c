package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Only "Account" has a confirm event here and no close counterpart.
 */
@Serializable
public data object PushSystemConfirmAccount : Interaction(
    "PushOptIn",
    "Account",
    "Confirm",
    null,
)

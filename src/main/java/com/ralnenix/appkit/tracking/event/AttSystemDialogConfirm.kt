package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares category and scenario with AttSystemDialogDecline; only detail distinguishes the two
 * outcomes.
 */
@Serializable
public data object AttSystemDialogConfirm : Interaction(
    category = "AttOptIn",
    scenario = "Onboarding",
    detail = "Confirm",
    label = null,
)

package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares category and scenario with AttSystemDialogConfirm; detail "Decline" marks the refusal.
 */
@Serializable
public data object AttSystemDialogDecline : Interaction(
    category = "AttOptIn",
    scenario = "Onboarding",
    detail = "Decline",
    label = null,
)

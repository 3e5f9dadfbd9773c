package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Scenario is null here because selecting a tab belongs to no particular flow.
 */
@Serializable
public data object AssortmentBottomNavigationEntry : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "SelectTab",
    label = "Assortment",
)

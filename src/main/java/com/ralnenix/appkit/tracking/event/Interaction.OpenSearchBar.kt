package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object OpenSearchBar : Interaction(feature = "Search", elementType = "Bar", )

package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Current trait: Interaction
 */
@Serializable
public data object OpenInboxHome : Interaction(feature = "Inbox", screenName = "Homepage", elementType = "Icon", )

package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Login has no sub-view, so the second argument is null rather than a label.
 */
@Serializable
data object Login : View.Screen(PageType.Login, null)

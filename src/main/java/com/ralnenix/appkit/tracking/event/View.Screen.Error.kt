package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Error screen; only the page type is set, with no page title.
 */
@Serializable
data object Error : View.Screen(
    pageType = PageType.Error
)

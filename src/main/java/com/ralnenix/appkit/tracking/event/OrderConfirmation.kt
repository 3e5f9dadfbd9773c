package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Order confirmation screen, passed with a null sub-view since it has only one view.
 */
@Serializable
data object OrderConfirmation : View.Screen(PageType.OrderConfirmation, null)

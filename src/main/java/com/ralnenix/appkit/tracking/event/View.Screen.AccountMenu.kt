package com.ralnenix.appkit.tracking.event

import com.ralnenix.appkit.tracking.event.View.Screen
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded events readable after renaming or moving this object.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.AccountMenu")
data object AccountMenu : Screen(pageType = PageType.Account)

package com.ralnenix.ogkit.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/*
 * Static composition locals exposing the navigation controller to composables further down the
 * tree.
 */

/** The nav controller of the enclosing nav host; reading it where none is provided throws. */
val LocalNavController = staticCompositionLocalOf<NavController> {
    error("No NavController provided")
}

/** Like [LocalNavController], but null where none is provided. */
val SafeLocalNavController = staticCompositionLocalOf<NavController?> { null }

@file:JvmName("TabContextKt")

package com.ralnenix.ogkit.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static composition locals exposing the current tab context, one plain and one Safe variant: the
 * plain one fails where no tab context is provided, the Safe one gives null there.
 */
val LocalTabContext = staticCompositionLocalOf<TabContext> { error("No TabContext provided") }
val SafeLocalTabContext = staticCompositionLocalOf<TabContext?> { null }

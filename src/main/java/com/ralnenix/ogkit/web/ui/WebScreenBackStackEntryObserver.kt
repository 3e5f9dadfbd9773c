/*
 * Supplies a DisposableEffect result whose dispose call does nothing.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.DisposableEffectResult

class WebScreenBackStackEntryObserver : DisposableEffectResult {

    override fun dispose() = Unit
}

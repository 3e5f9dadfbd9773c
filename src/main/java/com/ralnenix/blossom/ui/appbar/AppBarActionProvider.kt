/*
 * Contract pairing an app bar action type with an observable action that may be null.
 */
package com.ralnenix.blossom.ui.appbar

import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import kotlinx.coroutines.flow.StateFlow

interface AppBarActionProvider {
    val action: StateFlow<AppBarAction?>
    val type: AppBarActionType
}

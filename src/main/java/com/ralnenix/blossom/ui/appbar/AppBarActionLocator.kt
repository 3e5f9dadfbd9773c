package com.ralnenix.blossom.ui.appbar

import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Returns the action of the provider registered for the given type,
 * or a flow holding null if there is none.
 */
class AppBarActionLocator(private val providers: List<AppBarActionProvider>) {

    /**
     * When several providers share a type, the first one in the list wins; with none, a fresh flow
     * fixed at null is returned on each call.
     */
    fun getAction(type: AppBarActionType): StateFlow<AppBarAction?> {
        val actionProvider: AppBarActionProvider? = providers.find { it.type == type }
        return actionProvider?.action ?: MutableStateFlow(null).asStateFlow()
    }
}

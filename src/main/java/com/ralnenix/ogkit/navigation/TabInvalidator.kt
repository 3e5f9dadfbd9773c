/*
 * Lets callers request a tab's invalidation by id and observe Event-wrapped ids.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.Event
import kotlinx.coroutines.flow.SharedFlow

interface TabInvalidator {
    val invalidateTabEvents: SharedFlow<Event<String>>

    fun invalidateTab(id: String)
}

/*
 * Publishes tab invalidation requests as Event-wrapped tab ids on a shared flow, emitting from a
 * coroutine in the given scope.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.TabInvalidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TabInvalidatorImpl(private val coroutineScope: CoroutineScope) : TabInvalidator {
    /**
     * With replay of 5, a late collector still receives the five most recent ids.
     */
    private val _invalidateTabEvents = MutableSharedFlow<Event<String>>(replay = 5)
    override val invalidateTabEvents: MutableSharedFlow<Event<String>>
        get() = _invalidateTabEvents

    override fun invalidateTab(id: String) {
        coroutineScope.launch {
            _invalidateTabEvents.emit(Event(id))
        }
    }
}

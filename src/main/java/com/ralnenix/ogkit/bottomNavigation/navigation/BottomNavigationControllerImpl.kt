/*
 * Keeps the bottom navigation state for a tabbed screen: a most-recent-first back stack of tab
 * ids, the current tab taken from its head, and a set of tabs that must refresh. Menu clicks, back
 * presses and deep-link navigations each choose an OpenTabEvent, emit it to a replaying shared
 * flow for the UI to act on, and then update the back stack, whose change callback moves
 * currentTabId. Tab ids named in the feature config pass through TabInfoProvider.getTabId before
 * they are compared with live tab ids. Invalidations arrive from the TabInvalidator flow;
 * onTabRecreated clears them one tab at a time, and reset and restoreInvalidatedTabIds replace
 * them all at once.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.net.Uri

import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.TabContext
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.ralnenix.ogkit.base.util.hasEqualBaseAs

class BottomNavigationControllerImpl(
    private val trackingDealer: TrackingDealer,
    private val tabInfoProvider: TabInfoProvider,
    bottomNavigationMenuProvider: BottomNavigationMenuProvider,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val configStateFlow: StateFlow<BottomNavigationFeatureConfig>,
    invalidator: TabInvalidator,
    coroutineScope: CoroutineScope,
) : BottomNavigationController {
    private val menu = bottomNavigationMenuProvider as BlossomBottomNavigationMenuProvider
    override val tabIds: List<String> = menu.tabIds
    override val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>> = menu.bottomNavigationMenu

    /**
     * Keeps the last BUFFER_SIZE events so that a collector subscribing late still receives recent
     * tab commands.
     */
    private val _openTabEvents = MutableSharedFlow<Event<OpenTabEvent>>(replay = BUFFER_SIZE)
    override val openTabEvents: Flow<Event<OpenTabEvent>> = _openTabEvents.distinctUntilChanged()

    private val _currentTabId = MutableStateFlow("")
    override val currentTabId: StateFlow<String> = _currentTabId.asStateFlow()

    private val _invalidatedTabIds: MutableSet<String> = mutableSetOf()
    /**
     * Returns a snapshot copy, so callers never see later additions from the invalidation
     * collector.
     */
    override val invalidatedTabIds: Set<String> get() = _invalidatedTabIds.toSet()

    /**
     * createTabIdBackstack reads menu and, through onTabIdBackStackChanged, writes _currentTabId,
     * so this initializer must stay below both of those declarations.
     */
    private var _tabIdBackStack: ObservableArrayDeque = createTabIdBackstack()
    override val tabIdBackStack: List<String> get() = _tabIdBackStack.wrapped

    init {
        // Runs for the lifetime of coroutineScope; each event adds its tab id, and a repeated id
        // leaves the set unchanged.
        coroutineScope.launch {
            invalidator.invalidateTabEvents
                .collect { event ->
                    _invalidatedTabIds.add(event.content)
                }
        }
    }

    private fun createTabIdBackstack(): ObservableArrayDeque {
        // The new stack holds only the menu's first tab, and onChanged is invoked by hand because
        // a direct addFirst on wrapped does not report itself.
        return ObservableArrayDeque(onChanged = ::onTabIdBackStackChanged).apply {
            wrapped.addFirst(menu.firstTabId)
            onChanged(this)
        }
    }

    // the most recent entry of the back stack is the current tab
    private fun onTabIdBackStackChanged(backStack: ObservableArrayDeque) {
        // An empty stack leaves currentTabId at its previous value.
        backStack.wrapped.firstOrNull()?.let { _currentTabId.value = it }
    }

    private fun emitOpenTabEvent(event: OpenTabEvent) {
        _openTabEvents.tryEmit(Event(event))
    }

    override fun getTabContext(tabId: String): TabContext {
        // hideSearchOnTabs holds config names, so each is mapped to a live tab id before tabId is
        // looked up among them.
        return TabContext(
            tabId = tabId,
            hideSearch =
                configStateFlow.value.hideSearchOnTabs
                    .map(tabInfoProvider::getTabId)
                    .contains(tabId),
        )
    }

    override fun isTabInvalidated(tabId: String): Boolean {
        return _invalidatedTabIds.contains(element = tabId)
    }

    override fun onBackPressed() {
        val removedTabId =
            with(_tabIdBackStack) {
                // The stack must not be empty here, because removeFirst throws on an empty deque;
                // the branch below re-adds the first tab, so this method always leaves at least
                // one entry.
                val removed = wrapped.removeFirst()
                onChanged(this)
                removed
            }
        val nextTabId = _tabIdBackStack.wrapped.firstOrNull()

        val firstTabId = menu.firstTabId
        val openTabEvent =
            when (nextTabId) {
                null -> {
                    with(_tabIdBackStack) {
                        wrapped.addFirst(firstTabId)
                        onChanged(this)
                    }
                    when (removedTabId) {
                        firstTabId -> {
                            OpenTabEvent.ResetTabOrGoBackIfAlreadyReset(tabId = firstTabId)
                        }

                        else -> {
                            OpenTabEvent.SwitchTab(tabId = firstTabId)
                        }
                    }
                }

                else -> {
                    OpenTabEvent.SwitchTab(tabId = nextTabId)
                }
            }
        emitOpenTabEvent(openTabEvent)
    }

    override fun onEntrySelected(entryId: String) {
        if (currentTabId.value != entryId) {
            // switch to a new tab
            emitOpenTabEvent(OpenTabEvent.SwitchTab(tabId = entryId))
            with(_tabIdBackStack) {
                // Removing before addFirst keeps each id at most once and moves it to the front,
                // e.g. [wishlist, shop] plus a shop selection becomes [shop, wishlist].
                wrapped.remove(entryId)
                wrapped.addFirst(entryId)
                onChanged(this)
            }

            // Only these five ids are tracked; any other entry id switches tabs without a click
            // event.
            val trackingEvent =
                when (entryId) {
                    "shop" -> "navigation_shop"
                    "cart" -> "navigation_cart"
                    "wishlist" -> "navigation_wishlist"
                    "assortment" -> "navigation_assortment"
                    "profile" -> "navigation_profile"
                    else -> null
                }
            if (trackingEvent != null) {
                trackingDealer.trackEvent(ClickEvent(trackingEvent, emptyMap()))
            }
        } else {
            // already on the current tab, so reset the tab
            emitOpenTabEvent(OpenTabEvent.ResetTab(tabId = entryId))

            // A reselection changes neither the back stack nor currentTabId; only the reset event
            // and tracking follow.
            val trackingEvent =
                when (entryId) {
                    "shop" -> "reset_shop"
                    "cart" -> "reset_cart"
                    "wishlist" -> "reset_wishlist"
                    "assortment" -> "reset_assortment"
                    "profile" -> "reset_profile"
                    else -> null
                }
            if (trackingEvent != null) {
                trackingDealer.trackEvent(ClickEvent(trackingEvent, emptyMap()))
            }
        }
    }

    override fun onTabRecreated(tabId: String) {
        // a recreated tab is no longer invalidated
        _invalidatedTabIds.remove(element = tabId)
    }

    override fun openTab(
        jetpackNavigation: Navigation.JetpackNavigation,
        resetCompleteBackStack: Boolean,
    ) {
        val params = jetpackNavigation.url

        val uri = Uri.parse(params)
        // The first routing group with any URL matching the deep link wins; when no group matches,
        // only shop is allowed.
        val urlGroup = configStateFlow.value.tabRouting.find { group -> group.urls.any { it.matchesUrl(uri) } }

        val allowedTabIds =
            urlGroup?.allowedIds ?: listOf("shop")
        val isHomeTabUrl =
            when (val url = configStateFlow.value.customHomeNavigationUrl) {
                null -> uri.hasEqualBaseAs(Uri.parse(baseUrl.value.web))
                else -> url.matchesUrl(uri = uri)
            }
        val mappedTabIds = allowedTabIds.map(tabInfoProvider::getTabId)
        // Precedence: a home URL goes to shop, then the current tab is kept if it is allowed, then
        // nonTabNavigation keeps the current tab, else the first allowed id; e.g. current cart
        // with allowed [wishlist, profile] targets wishlist.
        val targetTabId =
            when {
                isHomeTabUrl -> {
                    tabInfoProvider.getTabId("shop")
                }

                mappedTabIds.contains(currentTabId.value) -> {
                    // current tab is a valid tab for the deeplink, so keep it
                    currentTabId.value
                }

                jetpackNavigation.nonTabNavigation -> {
                    // ignore the tab routing config for non tab navigation
                    // and navigate within the current tab
                    currentTabId.value
                }

                else -> {
                    mappedTabIds.first()
                }
            }
        // True unless the target tab is listed in noBackstackInTabs.
        val tabHasBackStack =
            configStateFlow.value.noBackstackInTabs
                .none { tabId ->
                    tabInfoProvider.getTabId(tabId) == targetTabId
                }
        // A same-tab navigation into a tab without a back stack and not shown as a dialog falls
        // through to the final reset branch, unless nonTabNavigation applies.
        val sameTabNoReset =
            targetTabId == currentTabId.value &&
                !jetpackNavigation.resetTargetTabBackstack &&
                (tabHasBackStack || jetpackNavigation.isDialog)
        val keepTabBackstack =
            targetTabId != currentTabId.value &&
                !jetpackNavigation.resetTargetTabBackstack &&
                tabHasBackStack &&
                configStateFlow.value.alwaysResetTabs.none { tabId ->
                    tabInfoProvider.getTabId(tabId) == targetTabId
                }

        val openTabEvent =
            when {
                // Checked first, so a home URL emits a target-tab reset even when
                // resetCompleteBackStack is true, although the stack below is still cleared in
                // that case.
                isHomeTabUrl -> {
                    // The target tab's backstack is always reset if the url leads to the home page
                    OpenTabEvent.NavigateAndResetTargetTabBackstack(
                        tabId = targetTabId,
                        jetpackNavigation = jetpackNavigation,
                    )
                }

                resetCompleteBackStack -> {
                    OpenTabEvent.NavigateAndResetCompleteBackStack(
                        tabId = targetTabId,
                        jetpackNavigation = jetpackNavigation,
                    )
                }

                sameTabNoReset || jetpackNavigation.nonTabNavigation -> {
                    /*
                    Navigate within the current tab if there isn't a new tab opened,
                    or it is a non-tab navigation
                     */
                    OpenTabEvent.NavigateInCurrentTab(
                        tabId = targetTabId,
                        jetpackNavigation = jetpackNavigation,
                    )
                }

                keepTabBackstack -> {
                    OpenTabEvent.NavigateAndKeepTargetTabBackstack(
                        tabId = targetTabId,
                        jetpackNavigation = jetpackNavigation,
                    )
                }

                else -> {
                    /*
                    When a tab is about to be opened, wipe the backstack of the target
                    tab when it's (re-)opened
                     */
                    OpenTabEvent.NavigateAndResetTargetTabBackstack(
                        tabId = targetTabId,
                        jetpackNavigation = jetpackNavigation,
                    )
                }
            }
        emitOpenTabEvent(openTabEvent)

        // Runs after the event is emitted; a complete reset leaves the target as the only entry,
        // otherwise the target moves to the front of the existing stack.
        with(_tabIdBackStack) {
            if (resetCompleteBackStack) {
                wrapped.clear()
            } else {
                wrapped.remove(targetTabId)
            }
            wrapped.addFirst(targetTabId)
            onChanged(this)
        }
    }

    override fun reset() {
        // Cleared first so the fresh stack's callback sets the current tab again.
        _currentTabId.value = ""
        // Drops the replayed events so that new collectors do not act on commands from before the
        // reset.
        _openTabEvents.resetReplayCache()
        _invalidatedTabIds.apply {
            clear()

            // all tabs are invalidated so that they request a refresh
            addAll(tabIds)
        }
        _tabIdBackStack = createTabIdBackstack()
    }

    override fun restoreInvalidatedTabIds(tabIds: ArrayList<String>) {
        // Replaces the set rather than merging, so invalidations collected before the restore are
        // lost.
        _invalidatedTabIds.apply {
            clear()
            addAll(tabIds)
        }
    }

    /**
     * Replaces the stack object with the given ids, whose first entry is the most recent; unlike
     * createTabIdBackstack, nothing adds the first menu tab here.
     */
    override fun restoreTabBackStack(tabIds: ArrayList<String>) {
        // This constructor reports the restored stack to onChanged at once, so currentTabId follows
        // its first entry.
        _tabIdBackStack = ObservableArrayDeque(wrapped = tabIds, onChanged = ::onTabIdBackStackChanged)
    }

    companion object {
        /**
         * Used as the replay count of the open-tab event flow.
         */
        const val BUFFER_SIZE = 5
    }
}

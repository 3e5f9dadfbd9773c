/*
 * Drives the assortment screen and runs in one of two modes, chosen by whether storedEntryKey is
 * set. Without a key, it collects the repository's assortment flow and picks which tab to select.
 * With a key, it loads that stored entry once and shows its children, optionally flattened into
 * text rows, with a banner made from the entry's own image. Both modes go through updateUiState,
 * which shows Error for an empty list and otherwise builds or updates the Assortment state through
 * uiStateUpdate. Events track clicks and then open a child screen or a URL, store the selected
 * tab, or pass announcements on.
 */
package com.ralnenix.blossom.assortment.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.base.combineWithPreviousValue
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.AssortmentRoute
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LongParameterList", "TooManyFunctions")
internal class AssortmentViewModel(
    private val assortmentRepository: AssortmentRepository,
    private val navigator: Navigator,
    private val networkStateRepository: NetworkStateRepository,
    private val storedEntryKey: String? = null,
    private val baseUrlConfiguration: StateFlow<BaseUrlFeatureConfiguration>,
    private val assortmentConfig: StateFlow<AssortmentFeatureConfiguration>,
    private val ogTracking: OGTracking,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    val l10n: OGL10n,
    locator: AppBarActionLocator,
) : BaseViewModel<AssortmentContract.AssortmentUiState, AssortmentContract.AssortmentEffect>(AssortmentContract.AssortmentUiState.Loading) {

    /**
     * Holds only the collection started in root mode, so a later refresh can cancel it before
     * starting another. Launches in stored-entry mode are not kept here.
     */
    private var job: Job? = null

    internal val searchBarState =
        locator.getAction(AppBarActionType.SEARCH)

    /**
     * The network watcher is attached before the first load. Only a change from false to true
     * reloads, so an initial or repeated true value does not.
     */
    init {
        // Reload once the connection comes back after having been lost
        networkStateRepository.isNetworkConnectedFlow.combineWithPreviousValue()
            .onEach { (previous, current) ->
                if (previous == false && current) {
                    refresh(fromError = true)
                }
            }
            .launchIn(viewModelScope)
        // The first load passes fromError = false, so no recovery message is announced at startup.
        refresh(fromError = false)
    }

    private fun updateUiState(
        assortment: List<UIAssortmentEntry>,
        title: LabelSource?,
        currentSelectedTab: Tab?,
        fromError: Boolean,
        forceAssortment: Boolean = true
    ) {
        // An empty result in either mode becomes the Error state, and the error message is
        // announced.
        if (assortment.isEmpty()) {
            accessibilityAnnouncer.announceForAccessibility(l10n.resolve("error.accessibility2"))
            updateState { AssortmentContract.AssortmentUiState.Error }
        } else {
            // The recovery message is announced only when a reload after an error brings back
            // entries.
            if (fromError) {
                accessibilityAnnouncer.announceForAccessibility(l10n.resolve("error.accessibility3"))
            }
            updateState {
                uiStateUpdate(
                    title = title,
                    assortment = assortment,
                    currentSelectedTab = currentSelectedTab,
                    forceAssortment = forceAssortment,
                )
            }
        }
    }

    private fun refresh(fromError: Boolean) {
        // The property is copied to a local so the null check smart-casts it for use inside the
        // coroutine.
        val storedEntryKey = storedEntryKey
        if (!storedEntryKey.isNullOrBlank()) {
            // The stored-entry mode never picks a tab. With forceAssortment = false, an Assortment
            // already on screen keeps its tab, and a new one starts with none.
            val nextTab: Tab? = null
            viewModelScope.launch {
                // If the repository has nothing stored for the key, the block is skipped and the
                // current state, such as Loading, stays as it is.
                assortmentRepository.getStoredEntryBy(storedEntryKey)?.run {
                    val restEntries = children.let { list ->
                        if (assortmentConfig.value.displayNestedChildrenAsTextEntry) {
                            // Each child becomes zero or more Text rows, and the lists are then
                            // flattened. For example, a Wide image without a label is dropped, a
                            // TabContainer with three tabs becomes three rows, and a Banner's null
                            // is removed by mapNotNull.
                            list.mapNotNull { entry ->
                                when (entry) {
                                    is UIAssortmentEntry.Text -> listOf(entry)
                                    is UIAssortmentEntry.Image.Wide ->
                                        listOfNotNull(
                                            entry.labelSource?.let {
                                                // The converted row keeps the image's target URL and
                                                // children, so clicking it behaves as before.
                                                UIAssortmentEntry.Text(
                                                    targetUrl = entry.targetUrl,
                                                    children = entry.children,
                                                    labelSource = it
                                                )
                                            }
                                        )

                                    is UIAssortmentEntry.Image.Square -> listOf(
                                        UIAssortmentEntry.Text(
                                            targetUrl = entry.targetUrl,
                                            children = entry.children,
                                            labelSource = entry.labelSource
                                        )
                                    )

                                    is UIAssortmentEntry.Section -> listOf(
                                        UIAssortmentEntry.Text(
                                            targetUrl = "",
                                            children = entry.children,
                                            labelSource = entry.labelSource
                                        )
                                    )

                                    is UIAssortmentEntry.TabContainer -> entry.tabs.map { tab ->
                                        UIAssortmentEntry.Text(
                                            targetUrl = "",
                                            children = tab.children,
                                            labelSource = tab.labelSource
                                        )
                                    }
                                    is UIAssortmentEntry.Image.Banner -> null
                                }
                            }.flatten()
                        } else {
                            // When flattening is off, the children are shown unchanged, including
                            // any TabContainer.
                            list
                        }
                    }
                    // No banner is made when a TabContainer is present, which can only happen with
                    // flattening off, since flattening turns containers into text. Otherwise a
                    // stored Image entry gets a header Wide image with no target and no label.
                    val bannerContent = when {
                        restEntries.any { it is UIAssortmentEntry.TabContainer } -> null
                        else -> (this as? UIAssortmentEntry.Image)?.run {
                            UIAssortmentEntry.Image.Wide(
                                imageUrl = this.imageUrl,
                                targetUrl = "",
                                children = emptyList(),
                                labelSource = null
                            )
                        }
                    }

                    // The banner, if any, comes first. The title is the stored entry's label when
                    // it is Labeled, and null otherwise.
                    updateUiState(
                        assortment = listOfNotNull(bannerContent) + restEntries,
                        title = (this as? UIAssortmentEntry.Labeled)?.labelSource,
                        currentSelectedTab = nextTab,
                        fromError = fromError,
                        forceAssortment = false
                    )
                }
            }
        } else {
            // Root mode shows Loading right away, then stops the previous collection so two flows
            // never write the state at once.
            updateState { AssortmentContract.AssortmentUiState.Loading }
            job?.cancel()
            job = viewModelScope.launch {
                // The last selected tab is read again for every emission of the assortment.
                assortmentRepository.getAssortment().map {
                    val lastSelectedTab = assortmentRepository.getLastSelectedTabCategory()
                    // This is null when there is no TabContainer, and true when the first
                    // container has no tab equal to the stored one. For example, a stored tab that
                    // was removed from the data gives true.
                    val lastSelectedNotExistingTab: Boolean? =
                        it.filterIsInstance<UIAssortmentEntry.TabContainer>().getOrNull(0)
                            ?.tabs?.none { it == lastSelectedTab }
                    // Fall back to the default tab (or the first one) if the stored tab no longer exists
                    it to when {
                        lastSelectedNotExistingTab == true ->
                            it.filterIsInstance<UIAssortmentEntry.TabContainer>()
                                .getOrNull(0)?.tabs?.let {
                                    // indexOfFirst gives -1 when no tab is marked default, and
                                    // getOrNull(-1) is null, so the first tab is used instead. An
                                    // empty tab list gives null.
                                    it.getOrNull(it.indexOfFirst { it.default })
                                            ?: it.getOrNull(0)
                                }

                        else -> lastSelectedTab
                    }
                }.collect { (assortment, nextTab) ->
                    updateUiState(
                        assortment = assortment,
                        title = LabelSource.String(l10n.resolve("navigation.title7")),
                        currentSelectedTab = nextTab,
                        fromError = fromError,
                        forceAssortment = true
                    )
                }
            }
        }
    }

    /**
     * Entries on the top-level screen are tracked as menu entries, and entries on a child screen
     * as submenu entries.
     */
    fun trackCategoryEvent(label: String?) {
        ogTracking.track(
            if (storedEntryKey.isNullOrEmpty()) {
                Interaction.CategoryMenuEntry(label)
            } else {
                Interaction.CategorySubMenuEntry(label)
            }
        )
    }

    fun onEvent(event: AssortmentContract.AssortmentEvent) {
        when (event) {
            is AssortmentContract.AssortmentEvent.Click ->
                when {
                    // The branches are checked in order, so any Parent with children opens a child
                    // screen before the URL branches are tried. The entry is stored in the
                    // repository, and the returned key goes into the route that the new screen's
                    // ViewModel reads. The url is built from the entry's hashCode.
                    event.uiAssortmentEntry is UIAssortmentEntry.Parent &&
                        event.uiAssortmentEntry.children.isNotEmpty() -> {
                        trackCategoryEvent(label = event.label)
                        viewModelScope.launch {
                            navigator.navigate(
                                Navigation.JetpackNavigation(
                                    url = "app://assortment/${event.uiAssortmentEntry.hashCode()}",
                                    route = AssortmentRoute(
                                        storedEntryKey = assortmentRepository.store(event.uiAssortmentEntry)
                                    )
                                )
                            )
                        }
                    }

                    // Banner is matched before the general Image branch, so banners get campaign
                    // tracking instead of category tracking.
                    event.uiAssortmentEntry is UIAssortmentEntry.Image.Banner ->
                        ogTracking.track(
                            Interaction.CategoryBannerEntry(
                                campaignId = event.uiAssortmentEntry.id
                            )
                        ).also { openUrl(event.uiAssortmentEntry.targetUrl) }

                    event.uiAssortmentEntry is UIAssortmentEntry.Text -> {
                        trackCategoryEvent(label = event.label)
                        openUrl(event.uiAssortmentEntry.targetUrl)
                    }

                    // Any other image is tracked as a category and opens its URL. A Parent with no
                    // children that matches none of these branches does nothing.
                    event.uiAssortmentEntry is UIAssortmentEntry.Image -> {
                        trackCategoryEvent(label = event.label)
                        openUrl(event.uiAssortmentEntry.targetUrl)
                    }
                }

            is AssortmentContract.AssortmentEvent.Refresh -> refresh(event.fromError)
            is AssortmentContract.AssortmentEvent.TabSelection -> viewModelScope.launch {
                // The tab is saved before the state changes, so a later refresh in root mode
                // restores it.
                assortmentRepository.setLastSelectedTabCategory(event.tab)
                // Only a shown Assortment takes the new tab. Loading and Error are left unchanged.
                _state.update {
                    when {
                        it is AssortmentContract.AssortmentUiState.Assortment ->
                            it.copy(selectedTab = event.tab)

                        else -> it
                    }
                }
            }

            is AssortmentContract.AssortmentEvent.AnnounceForA11y ->
                accessibilityAnnouncer.announceForAccessibility(
                    message = event.message
                )
        }
    }

    /**
     * A null or blank target is ignored, which covers the empty targets set on converted Section
     * and tab rows. Any other target is made absolute against the configured web base URL and then
     * navigated to.
     */
    fun openUrl(targetUrl: String?) {
        targetUrl?.let {
            it.takeIf { it.isNotBlank() }
                ?.let {
                    baseUrlConfiguration.value.web.absoluteUri(it).toString()
                }
                ?.let {
                    navigator.navigate(it)
                }
        }
    }
}

/**
 * The state that shows [assortment] under [title]. Written from its caller: a forced update builds
 * a new Assortment state with [currentSelectedTab]; otherwise an Assortment already shown keeps
 * its selected tab and only takes the new title and entries.
 */
private fun AssortmentContract.AssortmentUiState.uiStateUpdate(
    title: LabelSource?,
    assortment: List<UIAssortmentEntry>,
    currentSelectedTab: Tab?,
    forceAssortment: Boolean,
): AssortmentContract.AssortmentUiState =
    if (!forceAssortment && this is AssortmentContract.AssortmentUiState.Assortment) {
        // A non-forced update keeps the selectedTab already on screen and replaces only the title
        // and entries.
        copy(title = title, assortmentEntries = assortment)
    } else {
        // A forced update, or any update from Loading or Error, builds a fresh state that uses
        // currentSelectedTab.
        AssortmentContract.AssortmentUiState.Assortment(
            title = title,
            assortmentEntries = assortment,
            selectedTab = currentSelectedTab,
        )
    }

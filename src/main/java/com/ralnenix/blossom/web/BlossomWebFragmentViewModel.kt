/*
 * Routes messages from a web page's JavaScript bridge and page-load callbacks to the rest of the
 * app, and derives the top app bar's state for the page. Bridge messages enter through
 * onNewBridgeEvent and are parsed there. Print, sharing and title events then go to a local shared
 * flow that the init block collects, and all other events go to the external dispatcher. Page
 * start and finish callbacks become shop events. The app bar state is rebuilt whenever the started
 * URL changes. indirectSharingData is shared state: the init collector fills it in toolbar-sharing
 * mode, and the app bar turns it into a share action.
 */
package com.ralnenix.blossom.web

import android.net.Uri
import android.print.PrintDocumentAdapter
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.util.combine
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.salutation.Salutation
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.blossom.ui.appbar.createSharingAppBarAction
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.banner.BannerProvider
import com.ralnenix.blossom.web.banner.ComposableProvider
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.util.hasEqualBaseAs
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.web.SharingType
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewType
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

internal class BlossomWebFragmentViewModel(
    args: WebFragmentViewModel.ViewModelArgs,
    dependencies: WebViewModelDependencies,
    loginButtonConfigFlow: Flow<LoginButtonFeatureConfiguration>,
    override val javaScriptInterfaces: List<JavaScriptInterface>,
    private val webBridgeEventParser: WebBridgeEventParser,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcherImpl,
    webBridgePropertyContributors: List<WebBridgePropertyContributor>,
    private val shopEventDispatcher: ShopEventDispatcherImpl,
    private val sharing: Sharing,
    private val appBarActionLocator: AppBarActionLocator,
    private val printing: Printing,
    private val salutation: Salutation,
    private val userDispatcher: UserDispatcher,
    val ogTracking: OGTracking,
    private val bannerProvider: BannerProvider,
    val bottomNavigationController: BottomNavigationController,
    private val searchNavigator: SearchNavigator,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) : WebFragmentViewModel(args, dependencies), OGWebBridgeHandler {

    /**
     * The shared flow has no replay, so only the collector launched in init receives these events,
     * and emit suspends until that collector takes each one.
     */
    private val localBridgeEvents = MutableSharedFlow<WebBridgeEvent>()
    /**
     * Keys are lowercased so that onRetrieveBridgeProperty matches names without regard to case.
     * If two contributors lower to the same name, associateBy keeps the last one.
     */
    private val propertyContributors = webBridgePropertyContributors.associateBy { it.propertyName.lowercase() }

    /**
     * This flow is collected eagerly with a null start value, so the UI sees no banner until the
     * provider emits.
     */
    val banners: StateFlow<ComposableProvider?> = bannerProvider.banner
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This is only the start value. The banner collector below overwrites it on every banner
     * emission.
     */
    override val _webViewType = MutableStateFlow<OGKitWebViewType>(OGKitWebViewType.NestedScroll.ExitUntilCollapsed)

    init {
        // This collector reads indirectSharingData, which is initialized after this init block. It
        // only reads it while handling an event, and events can only arrive after construction
        // through onNewBridgeEvent.
        viewModelScope.launch {
            localBridgeEvents.collect { event ->
                Timber.i("onLocalBridgeEvent %s", event)
                when (event) {
                    is WebBridgeEvent.Print -> {
                        // The print adapter requested here comes back through
                        // onPrintDocumentAdapterAvailable.
                        if (printing.isPrintingSupported()) {
                            requestPrintDocumentAdapter(event.title)
                        } else {
                            Timber.e("Attempted to print \"${event.title}\" when system does not support printing.")
                        }
                    }
                    is WebBridgeEvent.Sharing -> when (featureConfig.value.sharingType) {
                        SharingType.DIRECT -> triggerSharing(event)
                        SharingType.TOOLBAR -> indirectSharingData.value = event
                    }
                    is WebBridgeEvent.Title -> {
                        // The title is handled in its own coroutine, so a slow salutation lookup
                        // does not hold up the events that follow.
                        viewModelScope.launch {
                            val simplifiedSalutationData = salutation.createSalutationFor(event.url)
                            // The title is only touched when there is no salutation. On the tab's
                            // base URL it becomes the literal "toolbar_logo". Elsewhere it becomes
                            // the page title if that is not blank. Otherwise the title is left
                            // unchanged.
                            if (simplifiedSalutationData?.salutation.isNullOrBlank()) {
                                val hasTabBaseUrl = Uri.parse(event.url).hasEqualBaseAs(Uri.parse(baseUrl.value.web))
                                if (hasTabBaseUrl)
                                    _title.value = "toolbar_logo"
                                else if (!event.title.isNullOrBlank())
                                    _title.value = event.title
                            }
                        }
                    }
                    else -> Timber.w("Unhandled local bridge event: $event")
                }
            }
        }

        viewModelScope.launch {
            bannerProvider.banner.collect { banner ->
                _webViewType.value =
                    when {
                        // A visible banner switches the web view to EnterAlways scrolling. Having
                        // no banner restores ExitUntilCollapsed.
                        banner != null -> OGKitWebViewType.NestedScroll.EnterAlways
                        else -> OGKitWebViewType.NestedScroll.ExitUntilCollapsed
                    }
            }
        }
    }

    private val indirectSharingData: MutableStateFlow<WebBridgeEvent.Sharing?> = MutableStateFlow(null)

    /**
     * flatMapLatest cancels the combine for the previous URL when a new page starts. A null URL
     * yields the default empty state.
     */
    internal val topAppBarState: StateFlow<BlossomWebTopAppBarState> = startedUrl
        .flatMapLatest { url ->
            url ?: return@flatMapLatest flowOf(BlossomWebTopAppBarState())

            val isBaseUrl = Uri.parse(url).hasEqualBaseAs(Uri.parse(baseUrl.value.web))
            val inboxAction = if (isBaseUrl)
                appBarActionLocator.getAction(AppBarActionType.INBOX) else flowOf(null)
            // Search is only hidden when tabContext exists and sets hideSearch. A null tabContext
            // keeps search shown.
            val searchAction = if (args.tabContext?.hideSearch == true)
                flowOf(null) else appBarActionLocator.getAction(AppBarActionType.SEARCH)

            // login and userInfo are ignored inside the lambda, but including them makes a login
            // or user change rebuild the state and recompute the salutation.
            combine(
                searchAction,
                inboxAction,
                indirectSharingData,
                userDispatcher.login,
                userDispatcher.userInfo,
                l10n.asFlow()
            ) { searchAction, inboxAction, sharingData, _, _, l10n ->
                val sharingAction = sharingData
                    ?.takeIf { it.url == url }
                    ?.let { sharingEvent ->
                        createSharingAppBarAction(l10n, LabelSource.String(l10n.resolve("toolbar.sharing"))) {
                            triggerSharing(sharingEvent)
                        }
                    }
                val salutationData = salutation.createSalutationFor(url)

                BlossomWebTopAppBarState(
                    showSearchField = isBaseUrl && searchAction != null,
                    actions = listOfNotNull(searchAction, inboxAction, sharingAction),
                    setOf(0),
                    salutationData = SalutationData(
                        salutation = salutationData?.salutation,
                        salutationLink = loginButtonConfigFlow.first().url,
                        linkRange = salutationData?.linkRange,
                        // The salutation's login link goes to the navigator like any other link.
                        salutationNavigation = { link -> dependencies.navigator.navigate(link) }
                    )
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BlossomWebTopAppBarState())

    /**
     * This mirrors just the action list of topAppBarState, starting empty.
     */
    override val actions =
        topAppBarState.map { it.actions }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * The tracking event is sent before the share sheet opens. The shared text is the title and
     * the link separated by a newline.
     */
    private fun triggerSharing(data: WebBridgeEvent.Sharing) {
        ogTracking.track(Interaction.ShareProduct)
        sharing.shareWithCurrentActivity("${data.title}\n${data.link}")
    }

    fun onEvent(event: BlossomWebContract.Event) {
        when (event) {
            is BlossomWebContract.Event.AnnounceForA11y ->
                accessibilityAnnouncer.announceForAccessibility(event.title)

            is BlossomWebContract.Event.OnSearchFieldClicked -> {
                ogTracking.track(Interaction.OpenSearchBar)
                searchNavigator.open()
            }
        }
    }

    /** The address the last [checkNewWebAddressLoaded] saw the web view on. */
    private var checkedWebAddress: String? = null

    /**
     * Called by the top app bar on every resume: when the web view has loaded another address
     * since the last check, the app bar's title is mapped again from that address.
     */
    fun checkNewWebAddressLoaded() {
        // Without a current URL, or with the URL already checked, nothing changes. A null mapping
        // also leaves the title as it is.
        val address = currentUrl.value ?: return
        if (address == checkedWebAddress) return
        checkedWebAddress = address
        dependencies.urlToTitleMapping.mapUrlToTitle(address)?.let { _title.value = it }
    }

    /**
     * Parsing runs in a coroutine and a null parse result is dropped. Sharing, Title and Print are
     * handled locally in init, and every other event type goes to the dispatcher.
     */
    override fun onNewBridgeEvent(url: String, key: String, value: String) {
        Timber.i("onBridgeEvent %s => %s", key, value)
        viewModelScope.launch {
            webBridgeEventParser.parse(url, key, value)?.let {
                when (it) {
                    is WebBridgeEvent.Sharing,
                    is WebBridgeEvent.Title,
                    is WebBridgeEvent.Print -> localBridgeEvents.emit(it)
                    else -> webBridgeEventDispatcher.onNewBridgeEvent(it)
                }
            }
        }
    }

    override fun onPageFinished(view: OGKitWebView, url: String?, finishedWithError: Boolean) {
        // The base class handles the callback first. Then a single shop event reports whether the
        // page finished with an error.
        super.onPageFinished(view, url, finishedWithError)
        viewModelScope.launch {
            val event = if (finishedWithError) {
                ShopEvent.FinishedWithError(url)
            } else ShopEvent.Finished(url)
            shopEventDispatcher.onNewShopEvent(event)
        }
    }

    override fun onPageStarted(view: OGKitWebView, url: String?) {
        super.onPageStarted(view, url)
        viewModelScope.launch {
            // Each page start is reported with the URL it was given, which may be null.
            shopEventDispatcher.onNewShopEvent(ShopEvent.Started(url))
        }
    }

    override fun onPrintDocumentAdapterAvailable(
        documentName: String,
        adapter: PrintDocumentAdapter
    ) {
        // Support is checked again here before print is called.
        printing.apply {
            if (isPrintingSupported()) {
                print(documentName, adapter)
            } else {
                Timber.e("Attempted to print when system does not support printing.")
            }
        }
    }

    /**
     * The name is lowercased before lookup, so "UserId" finds the contributor registered as
     * "userid". The contributor's result is returned as it is. When no contributor matches, an
     * Either.Error wrapping an IllegalArgumentException that names the property is returned
     * instead of throwing.
     */
    override suspend fun onRetrieveBridgeProperty(name: String, extra: String?): Either<String?> {
        val resolver = propertyContributors[name.lowercase()]
        Timber.i("onRetrieveBridgeProperty %s", name)

        @Suppress("UNCHECKED_CAST")
        return resolver?.onRetrieveWebBridgeProperty() as Either<String?>?
            ?: Either.Error(
                OGKitError.UnexpectedException(
                    IllegalArgumentException("No Resolver found for property: $name")
                )
            )
    }
}

package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.navigation.LocalNavController
import com.ralnenix.ogkit.navigation.SafeLocalNavController
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost as ComposeNavHost
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import com.ralnenix.ogkit.navigation.ExternalNavigation
import com.ralnenix.ogkit.navigation.LocalTabContext
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.NavigationActivity
import com.ralnenix.ogkit.navigation.SafeLocalTabContext
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.base.util.hasEqualBaseAs
import com.ralnenix.ogkit.web.WebRoute
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import kotlin.time.Duration.Companion.seconds

/**
 * An abstract class representing a Bottom Navigation Activity that is built on top of the [NavigationActivity] class.
 * This class manages one navigation controller and graph per tab of the bottom navigation UI and handles
 * the tab events emitted by the [BottomNavigationViewModel].
 *
 * @property bottomNavViewModel A lazy-initialized view model used for managing bottom navigation information and logic.
 */
abstract class BottomNavigationActivity : NavigationActivity() {
    val bottomNavViewModel: BottomNavigationViewModel by viewModel()

    /**
     * Represents the components required for managing a specific tab in a bottom navigation structure.
     *
     * @property tabId Unique identifier for the tab.
     * @property controller The navigation controller of the tab, holding its back stack.
     * @property graph The navigation graph associated with the tab, describing its destinations and relationships.
     * @property isResetting Mutable state indicating whether the tab's navigation components are being reset.
     */
    data class TabComponents(
        val tabId: String,
        val controller: NavHostController,
        val graph: NavGraph,
        val isResetting: MutableState<Boolean> = mutableStateOf(false),
    )

    /**
     * A read-only map of tab identifiers to their tab components, built from a list of pairs.
     *
     * @param tabs The list of tabs, where each tab is associated with a string identifier and
     * its associated components.
     */
    class Tabs(
        tabs: ArrayList<Pair<String, TabComponents>>
    ) : Map<String, TabComponents> by tabs.toMap()

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Composable function that renders the navigation content of the bottom navigation.
     *
     * This function sets up the effects handling the tab events of the view model and
     * resets the current tab when it is resumed. The nav host of the current tab is displayed
     * using an `AnimatedContent` composable.
     *
     * @param modifier The modifier to apply to the navigation content.
     * @param transitions The enter and exit transitions used by the nav hosts of the tabs.
     * @param navigators Additional navigators per tab identifier.
     */
    @Composable
    fun NavigationContent(
        modifier: Modifier = Modifier,
        transitions: NavHostTransitions,
        navigators: Map<String, List<Navigator<*>>>,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        val catalog = koinInject<MutableElementCatalog>()

        val tabIds = bottomNavViewModel.tabIds

        val context = LocalContext.current

        // Save and restore the tabs using rememberSaveable
        val tabs = rememberSaveable(
            tabIds,
            saver = Saver<Tabs, Bundle>(
                save = { savedTabs ->
                    Bundle().apply {
                        // Each tab's controller state is stored under its tab identifier, so
                        // restore rebuilds exactly the saved tabs, regardless of the current
                        // tabIds.
                        savedTabs.forEach { (tabId, components) ->
                            putBundle(tabId, components.controller.saveState())
                        }
                    }
                },
                restore = { savedState ->
                    Tabs(savedState.keySet().mapTo(ArrayList()) { tabId ->
                        createTab(context, navigators, tabId, savedState.getBundle(tabId))
                    })
                },
            ),
        ) {
            Tabs(tabIds.mapTo(ArrayList()) { tabId -> createTab(context, navigators, tabId) })
        }

        // Handle the tab events while the lifecycle is at least started
        LaunchedEffect(Unit) {
            bottomNavViewModel.openTabEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    event.getContentOrNullIfEventHasBeenHandled()?.let { handleOpenTabEvent(tabs, it) }
                }
        }

        val currentTabId by bottomNavViewModel.currentTabId.collectAsState()

        val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
        // On every resume and tab switch, the shown tab is reset to its start destination only
        // when it was invalidated (e.g. by a login); otherwise it keeps its back stack.
        LifecycleResumeEffect(currentTabId) {
            if (bottomNavViewModel.isTabInvalidated(currentTabId)) {
                lifecycleScope.launch {
                    tabs[currentTabId]?.let { components ->
                        resetNavGraph(components, bottomNavViewModel.getStartDestination(components.tabId))
                    }
                }
            }
            onPauseOrDispose { }
        }

        val saveableStateHolder = rememberSaveableStateHolder()
        val themeProvider = koinInject<ComposeThemeProvider>()

        themeProvider.ComposeTheme {
            val catalogScope = remember { CatalogScope(catalog) }

            AnimatedContent(
                targetState = currentTabId,
                modifier = modifier,
                label = "NavHostAnimation",
            ) { tabId ->
                with(catalogScope) {
                    // Keys the saved UI state by tab, so switching tabs restores each tab's
                    // saveable state.
                    saveableStateHolder.SaveableStateProvider(tabId) {
                        tabs[tabId]?.let { components -> NavHost(components, transitions) }
                    }
                }
            }
        }
    }

    private fun createTab(
        context: Context,
        navigators: Map<String, List<Navigator<*>>>,
        tabId: String,
        savedState: Bundle? = null,
    ): Pair<String, TabComponents> {
        val controller = createNavController(context, navigators[tabId].orEmpty())
        // A null saved state leaves the controller empty; a bundle restores its back stack once
        // the graph is set.
        controller.restoreState(savedState)
        return tabId to TabComponents(tabId, controller, createNavGraph(controller, tabId))
    }

    /**
     * Creates and returns a [NavGraph] that sets up navigation destinations dynamically.
     *
     * The graph is configured based on the current tab's start destination, retrieved from the provided
     * [tabId]. Additionally, the builder scans for [NavGraphContributor] instances to generate navigation
     * graph entries and deduplicates them based on their class type to avoid repetition.
     *
     * @param controller The [NavHostController] that the [NavGraph] will be associated with.
     * @param tabId The identifier of the tab used to determine the start destination.
     * @return A constructed [NavGraph] containing the navigation graph entries.
     */
    fun createNavGraph(controller: NavHostController, tabId: String): NavGraph {
        val startDestination: Navigation.JetpackNavigation = bottomNavViewModel.getStartDestination(tabId)

        return controller.createGraph(startDestination = startDestination.route) {
            getKoin().getAll<NavGraphContributor>()
                .distinctBy { it::class }
                .forEach { contributor -> contributor.createNavGraphEntries(this) }
        }
    }

    /**
     * Hosts the navigation graph of a single tab.
     *
     * While the tab is being reset, no enter or exit transitions are played.
     *
     * @param components The components of the tab.
     * @param transitions The enter and exit transitions of the nav host.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun NavHost(
        components: TabComponents, transitions: NavHostTransitions
    ) {
        val controller: NavHostController = components.controller
        var isResetting by components.isResetting

        LaunchedEffect(controller) {
            // Any change of the visible entries ends the reset, so only the transitions of the
            // reset itself are suppressed, not later navigations.
            controller.visibleEntries.collect {
                isResetting = false
            }
        }

        val tabContext = remember(components.tabId) {
            bottomNavViewModel.getTabContext(components.tabId)
        }

        CompositionLocalProvider(
            LocalTabContext provides tabContext,
            SafeLocalTabContext provides tabContext,
            // The tab's screens (web pages, dialogs) navigate through the tab's own controller.
            LocalNavController provides controller,
            SafeLocalNavController provides controller,
        ) {
            ComposeNavHost(
                navController = controller,
                graph = components.graph,
                enterTransition = {
                    val transition = transitions.enterTransition(this)
                    if (isResetting) EnterTransition.None else transition
                },
                exitTransition = {
                    val transition = transitions.exitTransition(this)
                    if (isResetting) ExitTransition.None else transition
                },
                popEnterTransition = {
                    val transition = transitions.popEnterTransition(this)
                    if (isResetting) EnterTransition.None else transition
                },
                popExitTransition = {
                    val transition = transitions.popExitTransition(this)
                    if (isResetting) ExitTransition.None else transition
                },
            )
        }
    }

    private fun getBundle(backStackEntry: NavBackStackEntry?): WebRoute? {
        return try {
            // toRoute throws when the entry's route is not a WebRoute; that case is mapped to
            // null.
            backStackEntry?.toRoute<WebRoute>()
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun handleOpenTabEvent(tabs: Tabs, event: OpenTabEvent) {
        when (event) {
            is OpenTabEvent.SwitchTab -> {}
            is OpenTabEvent.ResetTab -> {
                tabs[event.tabId]?.let { components: TabComponents ->
                    resetNavGraph(
                        components,
                        startDestination = bottomNavViewModel.getStartDestination(components.tabId)
                    )
                }
            }

            is OpenTabEvent.NavigateInCurrentTab -> {
                val route: Navigation.JetpackNavigation.Route = event.jetpackNavigation.route
                tabs[event.tabId]?.controller?.let {
                    safeNavigate(it, route)
                }
            }

            is OpenTabEvent.NavigateAndResetTargetTabBackstack -> {
                tabs[event.tabId]?.let { components: TabComponents ->
                    // Waits for the tab's nav host to set its graph, so the reset is not skipped.
                    waitUntilReady(components.controller)
                    resetNavGraph(components, event.jetpackNavigation)
                }
            }

            is OpenTabEvent.NavigateAndResetCompleteBackStack -> {
                navigateAndResetCompleteBackStack(tabs, event)
            }

            is OpenTabEvent.ResetTabOrGoBackIfAlreadyReset -> {
                val bottomNavViewModel = this.bottomNavViewModel
                val startDestination =
                    bottomNavViewModel.getStartDestination(event.tabId)
                // Null when the tab has no current entry or its route cannot be read as a
                // WebRoute.
                val currentDestination = getBundle(backStackEntry = tabs[event.tabId]?.controller?.currentBackStackEntry)

                val startDestinationRoute = startDestination.route as? WebRoute
                val currentDestinationRoute = currentDestination
                // The tab already shows its start page, so go back instead of resetting it
                if (Uri.parse(startDestinationRoute?.url ?: "").hasEqualBaseAs(
                        Uri.parse(currentDestinationRoute?.url ?: "")
                    )
                ) {
                    // The activity's own callback is disabled first so that onBackPressed reaches
                    // the next handler instead of routing back into the view model; it is
                    // enabled again afterwards, in its place.
                    backPressedCallback?.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    backPressedCallback?.isEnabled = true
                } else {
                    tabs[event.tabId]?.let { components: TabComponents ->
                        resetNavGraph(components, startDestination)
                    }
                }
            }

            is OpenTabEvent.NavigateAndKeepTargetTabBackstack -> {
                val route: Navigation.JetpackNavigation.Route = event.jetpackNavigation.route
                tabs[event.tabId]?.controller?.let { safeNavigate(it, route) }
            }
        }
    }

    override fun handleNavigation(navigation: Navigation) {
        // The predecessor is popped before the new navigation is dispatched, so the new
        // destination replaces it rather than sitting above it.
        if (navigation is Navigation.JetpackNavigation && navigation.popPredecessor) {
            onBackPressedDispatcher.onBackPressed()
        }
        if (navigation is ExternalNavigation && navigation.popPredecessor) {
            onBackPressedDispatcher.onBackPressed()
        }
        when (navigation) {
            is Navigation.JetpackNavigation -> {
                bottomNavViewModel.openTab(navigation, false)
            }

            is Navigation.ResetDestination -> {
                // Clearing the intent data keeps a deep link from being handled again after the
                // reset.
                intent.data = null
                bottomNavViewModel.openTab(navigation.startDestination, true)
            }

            is Navigation.ResetEverything -> {
                intent.data = null
                bottomNavViewModel.reset()
                // The nested navigation is handled only after the view model was reset, so it
                // lands on fresh tabs; it may itself be a ResetEverything and recurse.
                navigation.navigation?.let { handleNavigation(it) }
            }

            else -> super.handleNavigation(navigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backPressedCallback = onBackPressedDispatcher.addCallback {
            bottomNavViewModel.onBackPressed()
        }
    }

    companion object {
        private const val MAX_BACK_STACK_SIZE = 100

        fun createNavController(context: Context, navigators: List<Navigator<*>>): NavHostController {
            // Compose and dialog navigators are always registered before the extra ones, so an
            // extra navigator with the same name replaces them.
            return NavHostController(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
                navigators.forEach { navigator -> navigatorProvider.addNavigator(navigator) }
            }
        }
    }

    suspend fun safeNavigate(
        controller: NavController,
        route: Navigation.JetpackNavigation.Route
    ) {
        // Navigating before the graph is attached would throw, so the call is dropped instead when
        // the controller is not ready in time.
        if (!waitUntilReady(controller)) return
        controller.navigate(route)
    }

    @OptIn(FlowPreview::class)
    suspend fun waitUntilReady(
        controller: NavController
    ): Boolean {
        // Wait up to 10 seconds for the back stack entry flow to emit
        return controller.currentBackStackEntryFlow
            .timeout(10.seconds)
            .catch { }
            .firstOrNull() != null
    }

    suspend fun resetNavGraph(
        components: TabComponents,
        startDestination: Navigation.JetpackNavigation
    ) {
        // A controller that has never had a graph set has no back stack entry; resetting it here
        // would pop nothing and navigate too early, so the reset is skipped and left to the nav
        // host.
        if (components.controller.currentBackStackEntry == null) return

        // Set before popping so that the transitions triggered by the pops and the following
        // navigate play as None; the nav host clears the flag on the next visibleEntries emission.
        components.isResetting.value = true

        // Pop the back stack, at most MAX_BACK_STACK_SIZE entries
        repeat(MAX_BACK_STACK_SIZE) {
            components.controller.popBackStack()
        }

        // Navigate to the given destination
        safeNavigate(components.controller, startDestination.route)

        // Reported only after the navigate call returns, including when safeNavigate gave up
        // because the controller never became ready.
        bottomNavViewModel.onTabRecreated(components.tabId)
    }

    suspend fun navigateAndResetCompleteBackStack(
        tabs: Tabs,
        event: OpenTabEvent.NavigateAndResetCompleteBackStack
    ) {
        // Reset all tabs first
        for ((_, components) in tabs) {
            resetNavGraph(
                components,
                startDestination = bottomNavViewModel.getStartDestination(components.tabId)
            )
        }
        // Then navigate to the target destination
        tabs[event.tabId]?.controller?.let {
            safeNavigate(it, event.jetpackNavigation.route)
        }
    }
}

/*
 * Builds this activity's Compose screen as a chain of nested layers: theme, then catalog scope,
 * then a modal bottom-sheet host, then a column holding the tab navigation content and toast host
 * above an animated bottom navigation bar. The tab ids, current tab, bar visibility and bar
 * entries all come from state flows on bottomNavViewModel, which choose the active sheet navigator
 * and whether the bar is shown. The bar reports its measured height into a state that decides how
 * much bottom inset the content above it consumes. Navigation requests reach handleNavigation,
 * which handles two kinds itself and passes the rest to the superclass.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.blossom.base.BottomNavVisibilityNavigation
import com.ralnenix.blossom.ogkitcompat.navigation.DetourNavigation
import com.ralnenix.blossom.ui.bettertoast.BetterToastHost
import com.ralnenix.blossom.ui.components.controls.Grabber
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBar
import com.ralnenix.blossom.ui.components.rememberScrollAwareSheetState
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.util.onPositionChanged
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.bottomNavigation.navigation.NavHostTransitions
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.stefanoq21.material3.navigation.BottomSheetNavigator
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Relies on bottomNavViewModel for tab ids, the current tab, bar visibility and bar entries, and
 * reports bar selections back to it.
 */
class MainActivity : BottomNavigationActivity() {
    /**
     * Resolved lazily through Koin on first access; only handleNavigation uses it, for
     * DetourNavigation.
     */
    private val navigator: Navigator by inject()
    private val composeThemeProvider: ComposeThemeProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the UI draws behind the system bars; the insets are then
        // applied by windowInsetsPadding and consumeWindowInsets in the composables below.
        enableEdgeToEdge()
        setContent {
            Content()
        }
    }

    /** Root content: the catalog-provided content in the theme of [composeThemeProvider]. */
    @Composable
    fun Content() {
        // The catalog content is passed as theme content, so it always renders inside that theme.
        composeThemeProvider.ComposeTheme { CatalogProvidedContent() }
    }

    /** Configures the system bars and provides a [CatalogScope] to [BottomSheetHostContent]. */
    @Composable
    private fun CatalogProvidedContent() {
        ConfigureSystemBars()
        val catalog = get<MutableElementCatalog>()
        // The remember has no keys, so the scope built from the first resolved catalog is kept for
        // the life of this composition, even though get runs again on every recomposition.
        val scope = remember { CatalogScope(catalog) }
        CompositionLocalProvider(LocalCatalogScope provides scope) { BottomSheetHostContent() }
    }

    /** Provides the [BottomSheetNavigator]s that [TabScaffoldContent] is built with. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun BottomSheetHostContent() {
        // A single sheet state is created here and handed to every tab's navigator.
        val sheetConfirmedPartiallyExpandedState = rememberScrollAwareSheetState()
        // One navigator per tab, all sharing the same sheet state
        val tabIdToBottomSheetNavigatorMap =
            remember(bottomNavViewModel.tabIds) {
                // The map is rebuilt only when tabIds changes by equality, which replaces every
                // tab's navigator. Because associateWith keys the map by id, a repeated tab id
                // yields a single entry.
                bottomNavViewModel.tabIds.associateWith {
                    BottomSheetNavigator(sheetConfirmedPartiallyExpandedState)
                }
            }
        // The navigators go to the host, which picks the one for the current tab, and again to
        // TabScaffoldContent for the per-tab navigation content.
        BottomSheetNavigationHost(
            bottomSheetNavigators = tabIdToBottomSheetNavigatorMap,
            content = { TabScaffoldContent(tabIdToBottomSheetNavigatorMap) })
    }

    /** Lays out the tab navigation content with a [BetterToastHost] above the [BottomNavigation]. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun TabScaffoldContent(bottomSheetNavigatorsPerTab: Map<String, BottomSheetNavigator>) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // Exposes Compose test tags as resource ids, so UI automation tools can find
                    // nodes by them.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bottom navigation covers the bottom system bar inset, so only the part of its
            // height beyond that inset is consumed for the content above it
            val bottomNavigationHeight = remember { mutableStateOf(value = 0.dp) }
            val systemBarsBottomPadding =
                WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
            // Worked example: an 80dp bar over a 24dp system inset consumes 56dp. When the bar is
            // hidden or not yet measured, 0dp minus the inset is negative and is coerced up to
            // 0dp.
            val consumedBottomPadding =
                (bottomNavigationHeight.value - systemBarsBottomPadding).coerceAtLeast(0.dp)
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .consumeWindowInsets(PaddingValues(bottom = consumedBottomPadding)),
                contentAlignment = Alignment.TopStart
            ) {
                // Every transition is None, so switching destinations happens without animation.
                // Each lambda is remembered so the same instance is passed on every recomposition.
                val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    remember { { EnterTransition.None } }
                val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    remember { { ExitTransition.None } }
                val popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    remember { { EnterTransition.None } }
                val popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    remember { { ExitTransition.None } }
                val transitions = NavHostTransitions(enter, exit, popEnter, popExit)
                NavigationContent(
                    Modifier,
                    transitions,
                    bottomSheetNavigatorsPerTab.mapValues { entry -> listOf(entry.value) }
                )
                // Declared after NavigationContent in the Box, so toasts draw on top of it, pinned
                // to the bottom just above the bar.
                BetterToastHost(modifier = Modifier.align(alignment = Alignment.BottomCenter))
            }
            val density = LocalDensity.current
            // Converts the bar's measured pixel height to dp with the current density. For
            // example, 210px at density 2.625 gives 80dp. Writing the state recomposes the column,
            // which recomputes consumedBottomPadding. The remember is keyed on density so a
            // density change builds a new converter.
            val onPositionChanged =
                remember(density) {
                    { _: Offset, _: Rect, size: IntSize ->
                        bottomNavigationHeight.value = with(density) { size.height.toDp() }
                    }
                }
            BottomNavigation(
                modifier = Modifier.onPositionChanged(onPositionChanged = onPositionChanged)
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks delegate to invalidate the options menu so it is rebuilt for the new configuration.
        delegate.invalidateOptionsMenu()
    }

    override fun handleNavigation(navigation: Navigation) {
        // DetourNavigation opens the new URL with its referer, and BottomNavVisibilityNavigation
        // shows or hides the bar. Every other navigation falls through to the superclass.
        when (navigation) {
            is DetourNavigation -> navigator.navigate(navigation.newUrl, navigation.referer)
            is BottomNavVisibilityNavigation -> bottomNavViewModel.showBottomNavigationBar(navigation.visible)
            else -> super.handleNavigation(navigation)
        }
    }

    @Composable
    fun ConfigureSystemBars() {
        val systemUi = rememberSystemUiController()

        // The bars stay transparent because the content is drawn edge to edge. Icons turn dark
        // when the bar color is light: luminance above 0.5, as white at 1.0, gives dark icons.
        // These calls run again on each recomposition, so theme changes are picked up.
        systemUi.setStatusBarColor(
            Color.Transparent,
            Theme.colors.background.bar.topAppBar.luminance() > .5f
        )

        systemUi.setNavigationBarColor(
            Color.Transparent,
            Theme.colors.background.bar.navigationBar.luminance() > .5f
        )
    }

    @Composable
    fun BottomNavigation(
        modifier: Modifier
    ) {
        val showBottomNav = bottomNavViewModel.showBottomNavigation.collectAsState()
        // initialOffsetY and targetOffsetY of it mean the bar slides by its full height. Expanding
        // and shrinking together with the slide makes the weighted content box above resize in
        // step with the bar.
        AnimatedVisibility(
            visible = showBottomNav.value,
            enter = slideInVertically(
                initialOffsetY = { it }) + expandVertically(),
            exit = slideOutVertically(
                targetOffsetY = { it }) + shrinkVertically()
        ) {
            Box(modifier = modifier
                .semantics {
                    // Marks the bar as one traversal group, so accessibility services read its
                    // items together before moving on.
                    isTraversalGroup = true
                }
            ) {
                val bottomNav = bottomNavViewModel.bottomNavigationViewEntries.collectAsState()
                val catalogScope = LocalCatalogScope.current
                // NavigationBar is called with the CatalogScope from CatalogProvidedContent as
                // receiver. A selected entry's id is forwarded to onEntrySelected.
                with(catalogScope) {
                    NavigationBar(Modifier, bottomNav.value) { entry ->
                        bottomNavViewModel.onEntrySelected(entry.id)
                    }
                }
            }
        }
    }

    @Composable
    fun BottomSheetNavigationHost(
        bottomSheetNavigators: Map<String, BottomSheetNavigator>,
        content: @Composable () -> Unit
    ) {
        // The !! throws if the current tab id has no navigator, for example when currentTabId
        // holds an id missing from tabIds. A tab change recomposes this host and hands the layout
        // the new tab's navigator.
        val bottomSheetNavigator = bottomSheetNavigators[bottomNavViewModel.currentTabId.collectAsState().value]!!
        // Only the top safeDrawing inset is applied here, keeping the sheet and content below the
        // status bar. The bottom insets are left to TabScaffoldContent and the bar.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.windowInsetsPadding(
                WindowInsets.safeDrawing.only(
                    WindowInsetsSides.Top
                )
            ),
            containerColor = Theme.colors.background.background0,
            dragHandle = { Grabber() },
            content = {
                content()
            }
        )
    }
}

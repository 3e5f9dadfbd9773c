package com.ralnenix.blossom.ogkitcompat

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.blossom.base.BottomNavVisibilityNavigation
import com.ralnenix.blossom.ogkitcompat.navigation.DetourNavigation
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBar
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.di.lazyGet
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.stefanoq21.material3.navigation.BottomSheetNavigator
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout

class MainActivity : BottomNavigationActivity() {
    private val navigator: Navigator by lazyGet()
    private val composeThemeProvider: ComposeThemeProvider by lazyGet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is why the system bars are set to transparent below and why only
        // the top safe-drawing inset is padded in the sheet host.
        enableEdgeToEdge()
        setContent {
            com.ralnenix.blossom.ui.theme.Theme {
                ConfigureSystemBars()
                Content()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the options menu after a configuration change so its items match the new
        // configuration.
        delegate.invalidateOptionsMenu()
    }

    override fun handleNavigation(navigation: Navigation) {
        // Detour and bottom bar visibility requests are handled here; any other navigation falls
        // through to the base activity.
        when (navigation) {
            is DetourNavigation -> navigator.navigate(navigation.newUrl, navigation.referer)
            is BottomNavVisibilityNavigation -> bottomNavViewModel.showBottomNavigationBar(navigation.visible)
            else -> super.handleNavigation(navigation)
        }
    }

    @Composable
    fun ConfigureSystemBars() {
        val systemUi = rememberSystemUiController()

        // Dark status bar icons are requested only when the top app bar colour has luminance above
        // 0.5, so the icons stay readable on a light bar behind the transparent status bar.
        systemUi.setStatusBarColor(
            Color.Transparent,
            Theme.colors.background.bar.topAppBar.luminance() > .5f
        )

        // The same 0.5 luminance threshold, taken from the navigation bar colour, picks the
        // navigation bar icon style.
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
        // Both directions combine a slide with a size change, so the bar moves by its full height
        // and the content above it resizes instead of leaving an empty gap.
        AnimatedVisibility(
            visible = showBottomNav.value,
            enter = slideInVertically(
                initialOffsetY = { it }) + expandVertically(),
            exit = slideOutVertically(
                targetOffsetY = { it }) + shrinkVertically()
        ) {
            Box(modifier = modifier
                .semantics {
                    // Marking the box as a traversal group makes accessibility services read the
                    // navigation bar's items together before moving elsewhere.
                    isTraversalGroup = true
                }
            ) {
                val bottomNav = bottomNavViewModel.bottomNavigationViewEntries.collectAsState()
                val catalogScope = LocalCatalogScope.current
                com.ralnenix.blossom.ui.components.navigationbar.NavigationBar(null, bottomNav.value) {
                    handleNavigation(navigation = it)
                }
            }
        }
    }

    @Composable
    fun BottomSheetNavigationHost(
        bottomSheetNavigators: Map<String, BottomSheetNavigator>,
        content: @Composable () -> Unit
    ) {
        // Throws if the current tab id has no entry in bottomSheetNavigators, so every tab id the
        // view model can emit needs a navigator in the map; each tab keeps its own sheet stack.
        val bottomSheetNavigator = bottomSheetNavigators[bottomNavViewModel.currentTabId.collectAsState().value]!!
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.windowInsetsPadding(
                WindowInsets.safeDrawing.only(
                    WindowInsetsSides.Top
                )
            ),
            containerColor = Theme.colors.background.background0,
            dragHandle = {},
            content = {
                content()
            }
        )
    }
}

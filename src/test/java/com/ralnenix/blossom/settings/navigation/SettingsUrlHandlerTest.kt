/*
 * Resolves the settings link with a handler built by hand, whose configuration flow names that
 * link. It then builds a nav graph from the app's settings contributor that starts at the returned
 * route, to show that the route lands on the settings screen. A disabled configuration yields no
 * navigation at all.
 */
package com.ralnenix.blossom.settings.navigation

import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Settings (job C4): a settings link leads to the settings screen of the app's nav graph. */
@RunWith(RobolectricTestRunner::class)
class SettingsUrlHandlerTest {
    /**
     * The one matcher both handlers below are configured with; the link passed to handleUrl is
     * this exact URL.
     */
    private val settingsUrls = listOf(UrlMatcher("app://settings"))

    @Test
    fun aSettingsLinkReachesTheSettingsScreenUnlessTheFeatureIsOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Started so that Koin holds the app's nav graph contributors, which are read below.
        startAppProcess(app)
        val navigation = SettingsUrlHandler(MutableStateFlow(SettingsFeatureConfiguration(settingsUrls)))
            .handleUrl(emptyMap(), "app://settings", null) as Navigation.JetpackNavigation

        val contributor = GlobalContext.get().getAll<NavGraphContributor>().filterIsInstance<SettingsNavGraphContributor>().single()
        // The Compose navigator is added before the graph is set, so that the contributor's
        // destinations can be resolved.
        val controller = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        // Starting the graph at the handler's route makes that route the current destination, so
        // the check below fails if the contributor has no entry for it.
        controller.graph = controller.createGraph(startDestination = navigation.route) { contributor.createNavGraphEntries(this) }
        assertTrue(controller.currentDestination!!.hasRoute<SettingsRoute>())

        // Same link and matcher, but with isEnabled false the handler returns null instead of a
        // navigation.
        assertNull(
            SettingsUrlHandler(MutableStateFlow(SettingsFeatureConfiguration(settingsUrls, isEnabled = false)))
                .handleUrl(emptyMap(), "app://settings", null),
        )
    }
}

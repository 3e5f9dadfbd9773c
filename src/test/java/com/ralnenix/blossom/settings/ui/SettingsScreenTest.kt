package com.ralnenix.blossom.settings.ui

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import app.tap
import app.waitUntil
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.settings.navigation.SettingsNavGraphContributor
import com.ralnenix.blossom.settings.navigation.SettingsRoute
import com.ralnenix.blossom.settings.navigation.SettingsUrlHandler
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.data.PushOptInRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings (job C4): the configured settings link leads to the settings screen, which shows its
 * entries; deleting the search history empties it, tapping the version copies it, and the push
 * switch opts out.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun theConfiguredLinkOpensTheSettingsScreenWithItsEntries() {
        // Firebase Sessions' client fails on a background thread while this test waits (its
        // service messenger under Robolectric has no target); Crashlytics' handler would end the
        // test JVM, so the failure is printed instead, as the start (StartApp) does.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("== uncaught in ${t.name}: $e") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val handler = koin.getAll<UrlHandler>().filterIsInstance<SettingsUrlHandler>().single()
        // The tenant configuration (assets config/base.json) names the link
        waitUntil { handler.handleUrl(emptyMap(), "app://settings", null) != null }
        assertEquals(SettingsRoute, (handler.handleUrl(emptyMap(), "app://settings", null) as Navigation.JetpackNavigation).route)

        val contributor = koin.getAll<NavGraphContributor>().filterIsInstance<SettingsNavGraphContributor>().single()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The app is in the foreground (the push switch reads the system state when it is).
        // ProcessLifecycleOwner follows the activities of the Application the process started
        // with, which Robolectric replaces in every test, so the state is set here.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.setContent {
            NavHost(rememberNavController(), startDestination = SettingsRoute) { contributor.createNavGraphEntries(this) }
        }
        val expected = listOf(
            "Einstellungen", "Push-Benachrichtigungen", "Suchverlauf löschen", "Info", "Version",
        )
        waitUntil { texts(activity.window.decorView).containsAll(expected) }

        // the entries do what they say: the search history is deleted, the version copied
        val search = koin.get<SearchRepository>()
        offMain { runBlocking { search.saveItemToHistory(SearchItem.Keyword("app://s/kleid", "Kleid")) } }
        check(offMain { runBlocking { search.history.first().items.isNotEmpty() } })
        waitUntil { tap(activity.window.decorView, "Suchverlauf löschen") }
        waitUntil { offMain { runBlocking { search.history.first().items.isEmpty() } } }
        waitUntil { tap(activity.window.decorView, "Version") }
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(koin.get<BuildConfiguration>().versionName, clip.getItemAt(0).text.toString())

        val push = koin.get<PushOptInRepository>()
        fun optedIn() = offMain { runBlocking { push.pushOptInFlow.first().combinedOptInState } }
        // no choice made yet: the permission (granted before the screen showed) alone turns push on,
        // and the switch turns it off
        check(optedIn())
        waitUntil { tap(activity.window.decorView, "Push-Benachrichtigungen") }
        waitUntil { !optedIn() }
    }

    private fun texts(view: View): List<String> = buildList {
        if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}

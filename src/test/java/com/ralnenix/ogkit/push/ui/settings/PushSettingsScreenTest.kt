/*
 * Opens the shop shell, navigates to the push settings route and reads the Compose switch, tagged
 * pushSettings_toggle_notification, from the semantics trees of all windows. Each state of the
 * switch is checked together with the opt-in repository's combinedOptInState, so a tap has to
 * change both the screen and the stored choice. The helpers look the node up again on every call,
 * so each poll reads the current tree.
 */
package com.ralnenix.ogkit.push.ui.settings

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.semanticsNodes
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.windows
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.ui.navigation.PushSettingsRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push settings (job D5): the app's navigator opens the push settings route over the tab shell. Its
 * switch shows the opt-in state (with the notification permission and no choice made, push is on),
 * and switching it turns push off and on again.
 */
@RunWith(RobolectricTestRunner::class)
class PushSettingsScreenTest {

    @Test
    fun theSwitchShowsAndChangesThePushState() {
        // The permission is granted before openShop, so the screen's first state is permission
        // given and no choice made, which the test expects to show as on.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openShop()
        val push = GlobalContext.get().get<PushOptInRepository>()
        // Each call blocks for the first value of pushOptInFlow, so runUntil reads the current
        // opt-in state on every poll.
        fun optedIn() = runBlocking { push.pushOptInFlow.first().combinedOptInState }
        GlobalContext.get().get<Navigator>().navigate(
            Navigation.JetpackNavigation(url = "app://pushSettings", route = PushSettingsRoute()),
        )
        // Waiting for both the label and the On state keeps the taps from starting before the
        // switch shows its loaded value.
        runUntil(what = "the push settings switch on") { "Push-Benachrichtigungen erhalten" in shownTexts() && switchState() == ToggleableState.On }

        // tapSwitch gives false when no node or click action is found, so the assertion fails at
        // once instead of waiting out runUntil.
        assertTrue(tapSwitch())
        runUntil(what = "push off") { switchState() == ToggleableState.Off && !optedIn() }
        assertTrue(tapSwitch())
        runUntil(what = "push on again") { switchState() == ToggleableState.On && optedIn() }
    }

    /**
     * Searches every window, not only the activity's, and takes the first node carrying the tag.
     * The result is null while the screen is not shown.
     */
    private fun switch() = windows().flatMap { semanticsNodes(it) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "pushSettings_toggle_notification" }

    private fun switchState() = switch()?.config?.getOrNull(SemanticsProperties.ToggleableState)

    /**
     * Invokes the OnClick semantics action directly rather than a touch. The elvis covers a
     * missing node or a missing action.
     */
    private fun tapSwitch() = switch()?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
}

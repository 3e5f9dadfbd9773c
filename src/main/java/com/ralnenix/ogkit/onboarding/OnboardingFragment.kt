/*
 * Shows the onboarding screen as Compose content inside a fragment that is driven by a view model.
 * Content reads the view model's state and renders the onboarding screen, or nothing while the
 * state is Loading. The tenant selection is shown on top when either of the state's two tenant
 * selection flags is set. A coroutine collects one-off effects that either recreate the activity
 * or start the next activity and finish this one. onCreate passes the launching intent's data to
 * the view model and reports recreation.
 */
package com.ralnenix.ogkit.onboarding

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.ReportDrawn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreen
import com.ralnenix.ogkit.tenantselection.TenantSelection
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OnboardingFragment : ComposeFragment() {

    /**
     * Supplied by Koin and created lazily on first access, so onCreate's deeplink assignment is
     * the first use.
     */
    private val vm: OnboardingViewModel by viewModel()

    @Composable
    override fun CatalogScope.Content() {
        // The receiver is kept so handleState, which is not an extension, can pass it on to the
        // child composables.
        val scope = this
        // Tracking
        TrackScreenView("ftue")

        // Themes
        NavAndStatusBarTheme()

        // Each new state from the view model triggers recomposition of the calls below.
        val state: OnboardingContract.State by vm.state.collectAsState()

        handleState(scope, state)
        handleEffect()
    }

    @Composable
    fun NavAndStatusBarTheme() {
        val systemUiController = rememberSystemUiController()
        val context = LocalContext.current
        val colorNavBarDark = LocalOGColors.current.background.background100
        SideEffect {
            // Posting runs the window changes later on the main thread, outside the SideEffect
            // call itself.
            Handler(Looper.getMainLooper()).post {
                (context as? Activity)?.window?.let {
                    // Lets content draw behind the system bars, so the bar colours and inset
                    // handling below decide what shows there.
                    WindowCompat.setDecorFitsSystemWindows(it, false)
                    systemUiController.setNavigationBarColor(colorNavBarDark, false)
                    // Setting status bar icon color
                    systemUiController.setStatusBarColor(colorNavBarDark, false)
                    it.decorView.setBackgroundColor(
                        android.graphics.Color.TRANSPARENT
                    )
                    // Reset the window insets padding
                    ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { view, insets ->
                        view.updatePadding(
                            left = 0,
                            right = 0,
                            top = 0,
                            bottom = 0
                        )
                        // The insets are returned consumed, so after the padding reset they are
                        // not applied again further down the view tree.
                        insets.consumeSystemWindowInsets()
                    }
                }
            }
        }
    }

    @Composable
    fun handleState(
        scope: CatalogScope,
        state: OnboardingContract.State,
    ) {
        when (state) {
            is OnboardingContract.State.Onboarding -> {
                // Drawing is reported only once real onboarding content composes, not while the
                // state is Loading.
                ReportDrawn()
                val localeText = state.localeText
                val localeIconPainter = state.localeIcon.getPainter()
                OnboardingScreen(
                    scope,
                    vm::onEvent,
                    localeText,
                    localeIconPainter,
                    state.showLoginButton,
                    state.showRegisterButton,
                    state.showLocaleIndicator,
                )
                // The origin depends on which flag is set. If showTenantSelectionOnStartup is
                // true, it reports "ftue_fallback", even when showTenantSelection is also true.
                // Otherwise it reports "ftue".
                if (state.showTenantSelectionOnStartup || state.showTenantSelection) {
                    // Dismissing the selection and choosing a tenant both close it; a new tenant
                    // then recreates the view through the view model's tenant listener.
                    TenantSelection(
                        scope,
                        onDialogDismissed = { vm.onEvent(OnboardingContract.Event.CloseTenantSelection) },
                        origin = if (state.showTenantSelectionOnStartup) "ftue_fallback" else "ftue",
                    ) { vm.onEvent(OnboardingContract.Event.CloseTenantSelection) }
                }
            }
            is OnboardingContract.State.Loading -> Unit
        }
    }

    @Composable
    fun handleEffect() {
        // The Unit key starts the collection once when this enters composition and keeps it
        // running across recompositions.
        LaunchedEffect(Unit) {
            vm.effect.collect { effect ->
                when (effect) {
                    OnboardingContract.Effect.RecreateView -> activity?.recreate()
                    // Onboarding is done once the next activity is launched.
                    is OnboardingContract.Effect.LaunchIntent -> {
                        // The fragment's context turns the stored intent description into a real
                        // Intent.
                        startActivity(effect.futureIntent.toIntent(requireContext()))
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the activity was started without a data URI.
        vm.deeplink = activity?.intent?.data
        // A recreated view (after RecreateView) tells the view model it is shown again.
        if (savedInstanceState != null) {
            // savedInstanceState is non-null only when the fragment is rebuilt, for example after
            // RecreateView, and not on a first launch.
            vm.onEvent(OnboardingContract.Event.Recreated)
        }
    }
}

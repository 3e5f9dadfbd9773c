package com.ralnenix.ogkit.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnenix.ogkit.base.BaseActivity
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal open class SplashActivity : BaseActivity() {
    private val vm by viewModel<SplashViewModel>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen().apply {
            // The system splash stays up until the activity finishes, so it covers the wait for
            // the first action.
            setKeepOnScreenCondition { true }
        }

        // If we opened this activity with an intent that origins from the history, don't process the navigation intent.
        val intent = intent
        // A history launch would replay an old deep link, so its data is dropped before the view
        // model reads the intent.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            intent.data = null
        }

        // The view model runs this in its own scope, so it is not canceled together with the activity.
        vm.onCreate(getIntent(), referrer)

        lifecycleScope.launch {
            // Actions are only collected while started, so an activity is never launched from the
            // background.
            vm.action.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .mapNotNull { it.getContentOrNullIfEventHasBeenHandled() }
                .collect { action ->
                    when (action) {
                        SplashAction.JustFinish -> {
                            // Nothing to start, the splash is finished below.
                        }

                        is SplashAction.ForwardLaunchIntent -> {
                            val launchIntent = intent
                            launchIntent.setClass(this@SplashActivity, action.activityClass)

                            if (intent.data == null) {
                                // Without data, start the target activity class directly.
                                val launchClass = action.activityClass
                                // The intent is reused, so its extras and flags travel to the
                                // target class.
                                launchIntent.setClass(this@SplashActivity, launchClass)
                                if (intent.action != null) {
                                    launchIntent.setAction(intent.action)
                                }
                            }

                            // Forward the referrer to the started activity
                            launchIntent.putExtra(Intent.EXTRA_REFERRER, referrer)
                            startActivity(launchIntent)
                        }

                        is SplashAction.StartActivity -> {
                            startActivity(action.futureIntent.toIntent(this@SplashActivity))
                        }
                    }

                    // Runs after every action, including JustFinish, so the splash never stays in
                    // the back stack.
                    finish()
                }
        }
    }

    /**
     * As final, subclasses cannot change the splash lifecycle handling.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keep getIntent() up to date for the actions handled later.
        setIntent(intent)
    }
}

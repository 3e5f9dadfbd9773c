/*
 * Hosts the app update screen by drawing AppUpdateScreen from the view model's state flow and
 * passing each effect the view model emits to Navigator.runIntentForEvent. The button forwards to
 * viewModel.openUpdatePage. onActivityResult only logs a failed result for request code 1.
 */
package com.ralnenix.ogkit.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.runIntentForEvent
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AppUpdateActivity : BaseActivity(){

    val viewModel by viewModel<AppUpdateViewModel>()

    val composableThemeProvider by inject<ComposeThemeProvider>()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is checked, and any result other than RESULT_OK (including
        // RESULT_CANCELED when the user backs out) is just logged as an error.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            Timber.e("In-app update failed with result code: $resultCode")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle pauses collection below STARTED, so no effect starts navigation while
        // the activity is stopped. Collection begins again each time the activity returns to
        // STARTED.
        lifecycleScope.launch {
            viewModel.effect
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { effect -> Navigator.runIntentForEvent(this@AppUpdateActivity, effect) }
        }

        setContent {
            composableThemeProvider.ComposeTheme {
                // The CatalogScope wrapper is not remembered, so it is built again from the Koin
                // scope's MutableElementCatalog each time this block recomposes.
                val catalog = CatalogScope(getKoinScope().get<MutableElementCatalog>())
                // collectAsState recomposes the screen on each new state. Each text is resolved
                // with getText during that composition.
                val state by viewModel.state.collectAsState()

                // The click lambda is remembered under its key, so recompositions pass the same
                // instance unless that key changes.
                AppUpdateScreen(
                    catalog = catalog,
                    title = state.headerText.getText(),
                    description = state.bodyText.getText(),
                    buttonText = state.buttonText.getText(),
                    buttonClick = remember(this) { { viewModel.openUpdatePage() } }
                )
            }
        }
    }

    companion object
}

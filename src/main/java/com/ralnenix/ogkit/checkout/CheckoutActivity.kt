/*
 * Hosts the checkout flow in one activity. It turns the intent extras into CheckoutWebArgs and
 * hands them to the view model. It then builds a one-destination navigation graph that starts at
 * CheckoutWebFragment with those arguments as its start bundle. While at least STARTED, it
 * collects three view-model flows: navigation events, close requests and custom-tab URLs. A back
 * press pops the navigation stack when it can and otherwise leads to the cancel dialog.
 */
package com.ralnenix.ogkit.checkout

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.checkout.databinding.ActivityCheckoutBinding
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragment
import com.ralnenix.ogkit.ui.util.doOnApplyWindowInsets
import de.heine.mobile.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

public class CheckoutActivity : BaseActivity() {

    internal val viewModel: CheckoutActivityViewModel by viewModel()

    /**
     * Tells the view model before the activity actually finishes, then swaps in a bottom slide-out
     * exit animation; the close event and the dialog's confirm button both end up here.
     */
    override fun finish() {
        viewModel.finishActivity()
        super.finish()
        overridePendingTransition(R.anim.dont_move, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent extras are mapped to a JSON object and decoded into the navigation arguments.
        val navigationArgs = intent.extras?.let { extras ->
            val json = JsonObject(
                buildMap<String, JsonElement> {
                    // Only Number, String and Boolean extras keep their values; any other type, or
                    // a null value, becomes JsonNull. For example, extras url="x", count=3 and an
                    // ArrayList become {"url":"x","count":3,"list":null}.
                    for (key in extras.keySet()) {
                        put(
                            key,
                            when (val value = extras.get(key)) {
                                is Number -> JsonPrimitive(value)
                                is String -> JsonPrimitive(value)
                                is Boolean -> JsonPrimitive(value)
                                else -> JsonNull
                            }
                        )
                    }
                }
            )
            // With no extras at all the let block is skipped and the IllegalArgumentException
            // below is thrown; an object the serializer rejects throws from decoding instead.
            lenientJson.decodeFromJsonElement(CheckoutWebArgs.serializer(), json)
        } ?: throw IllegalArgumentException("Could not parse route from intent extras.")

        val binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bottom padding is the system-bar inset added to initialPadding rather than to the
        // current padding. For example, an initial 8 and an inset of 48 give 56.
        binding.root.doOnApplyWindowInsets { v, windowInsets, initialPadding ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = insets.bottom + initialPadding.bottom)
        }

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.checkout_navHost) as NavHostFragment

        // navigateUp returns false when nothing can be popped, which with this single-destination
        // graph is the usual case, so a back press normally opens the cancel decision.
        onBackPressedDispatcher.addCallback(this) {
            if (!navHostFragment.navController.navigateUp()) {
                showCancelDialog()
            }
        }

        viewModel.initNavigationArgs(navigationArgs)

        val navController = navHostFragment.navController

        val graph = navController.createGraph(startDestination = R.id.checkout_web_fragment) {
            fragment<CheckoutWebFragment>(R.id.checkout_web_fragment) {}
            action(R.id.open_checkout_web_fragment) {
                destinationId = R.id.checkout_web_fragment
            }
        }
        // The same navigationArgs passed to the view model above become the start destination's
        // argument bundle.
        navController.setGraph(graph, navigationArgs.toBundle())

        // flowWithLifecycle cancels collection below STARTED and restarts it on return, so no
        // navigation runs while the activity is stopped.
        lifecycleScope.launch {
            viewModel.navigationEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(NavigationEventCollector(this@CheckoutActivity, navHostFragment))
        }

        lifecycleScope.launch {
            viewModel.closeCheckout
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    if (event.getContentOrNullIfEventHasBeenHandled() != null) {
                        finish()
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.openCustomTab
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    event.getContentOrNullIfEventHasBeenHandled()?.let { url ->
                        try {
                            val customTabsIntent = CustomTabsIntent.Builder()
                                .build()
                            // The URL travels as the intent data. If no app can handle it, the
                            // catch logs it and shows a toast instead of crashing.
                            customTabsIntent.intent.data = url
                            startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                        } catch (e: ActivityNotFoundException) {
                            Timber.i(e, "No activity found for url: $url")
                            Toast.makeText(this@CheckoutActivity, R.string.navigation_toastNoSupportedAppForLinkFound_android, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
        }
    }

    /**
     * After a successful checkout the view model closes it without asking. Otherwise the dialog's
     * cancel button only dismisses and tracks false, and its confirm button finishes the activity
     * and tracks true.
     */
    fun showCancelDialog() {
        if (viewModel.isSuccessful.value) {
            viewModel.onCloseCheckoutAfterSuccess()
        } else {
            MaterialAlertDialogBuilder(this).apply {
                setMessage(R.string.checkout_quitDialog_title)
                setNegativeButton(R.string.checkout_quitDialog_cancel_ios) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.trackCloseDialogButton(shouldCloseCheckout = false)
                }
                setPositiveButton(R.string.checkout_quitDialog_confirm_ios) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                    viewModel.trackCloseDialogButton(shouldCloseCheckout = true)
                }
            }.create().show()
        }
    }
}

/*
 * Hosts the checkout web page in a Compose fragment. Its navigation arguments become the view
 * model's URL and referer. The composed content gets close and back handlers: close records an
 * exit click with the checkout activity's success flag, then asks that activity for its cancel
 * dialog. A collector tied to the view lifecycle pops this page off the navigation back stack
 * whenever the view model emits a pop event.
 */
package com.ralnenix.ogkit.checkout.web

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.checkout.CheckoutActivity
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CheckoutWebFragment : ComposeFragment() {
    private val args by navArgs<CheckoutWebArgs>()

    /**
     * The view model is created lazily on first access, so the navigation arguments are read at
     * that point; no tab context is supplied.
     */
    private val viewModel: CheckoutWebFragmentViewModel by viewModel {
        parametersOf(
            WebFragmentViewModel.ViewModelArgs(
                url = args.url,
                referer = args.referrerUrl,
                tabContext = null,
            ),
        )
    }

    @Composable
    override fun CatalogScope.Content() {
        // Both handlers are remembered with the fragment as key, so recompositions reuse the same
        // lambda instances for as long as the fragment instance stays the same.
        CheckoutContent(
            scope = this,
            viewModel = viewModel,
            onClose = remember(this@CheckoutWebFragment) {
                {
                    (requireActivity() as CheckoutActivity).also { checkoutActivity ->
                        checkoutActivity.viewModel.also {
                            // The "confirmation" parameter carries the activity view model's
                            // isSuccessful value as text, read at the moment of the click.
                            it.trackingDealer.trackEvent(
                                ClickEvent(
                                    "checkout_buttonExit",
                                    mapOf("confirmation" to it.isSuccessful.value.toString()),
                                ),
                            )
                        }

                        // The cancel dialog is shown only after the click is tracked; the cast
                        // above throws if the host activity is not a CheckoutActivity.
                        checkoutActivity.showCancelDialog()
                    }
                }
            },
            onBack = remember(this@CheckoutWebFragment) {
                {
                    // Back is handed to the activity's dispatcher; when the fragment has no
                    // activity, the safe calls make this do nothing.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and restarts each
            // time it returns there, so a pop is never attempted while the view is stopped.
            viewModel.popBackStack.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            ).collect(::navigateFromEvent)
        }
    }

    /**
     * Pops this page off the checkout's back stack, once per event.
     */
    private fun navigateFromEvent(event: Event<Unit>) {
        if (event.getContentOrNullIfEventHasBeenHandled() != null) {
            findNavController().popBackStack()
        }
    }
}

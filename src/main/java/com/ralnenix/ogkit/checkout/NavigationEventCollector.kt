package com.ralnenix.ogkit.checkout

import androidx.navigation.fragment.NavHostFragment
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import de.heine.mobile.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the checkout's navigation events in [activity], each event once: web pages open as
 * a new checkout web fragment in [navHostFragment], Custom Tab links go to the view model's
 * Custom Tab event, and closing navigations leave the checkout through
 * [CheckoutActivityViewModel.handleUrlLink]. Success and Completed are handled by the view model.
 */
internal class NavigationEventCollector(
    private val activity: CheckoutActivity,
    private val navHostFragment: NavHostFragment,
) : FlowCollector<Event<CheckoutNavigation>> {

    override suspend fun emit(value: Event<CheckoutNavigation>) {
        when (val navigation = value.getContentOrNullIfEventHasBeenHandled() ?: return) {
            is CheckoutNavigation.WebView -> navHostFragment.navController.navigate(
                R.id.open_checkout_web_fragment,
                CheckoutWebArgs(
                    url = navigation.uri.toString(),
                    referrerUrl = navigation.referrerUrl?.toString(),
                ).toBundle(),
            )
            is CheckoutNavigation.CustomTab -> activity.viewModel._openCustomTab.value = Event(navigation.uri)
            is CheckoutNavigation.Close -> activity.viewModel.handleUrlLink(
                webUrl = navigation.uri,
                entryUrl = navigation.referrerUrl,
                isInAppLink = navigation.isBaseUrl,
                queryParams = navigation.queryParams,
            )
            CheckoutNavigation.Success, CheckoutNavigation.Completed -> Unit
        }
    }
}

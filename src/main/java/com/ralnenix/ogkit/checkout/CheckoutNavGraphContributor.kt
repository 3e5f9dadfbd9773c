package com.ralnenix.ogkit.checkout

import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Adds the checkout to the app's graph: the [CheckoutWebArgs] route (see [CheckoutUrlHandler])
 * starts [CheckoutActivity], which reads the route's fields back from its intent extras.
 */
class CheckoutNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.activity<CheckoutWebArgs> {
            activityClass = CheckoutActivity::class
        }
    }
}

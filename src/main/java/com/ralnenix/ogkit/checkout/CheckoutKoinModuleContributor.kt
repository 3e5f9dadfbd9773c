package com.ralnenix.ogkit.checkout

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.BaseKoinModuleContributorLambda1
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The checkout's Koin definitions. Their bodies are the checkout branches of
 * [BaseKoinModuleContributorLambda1] (ids 24 to 28, and any other id for the nav graph
 * contributor), called with the Koin scope and the definition parameters.
 */
class CheckoutKoinModuleContributor : KoinModuleContributor {

    /**
     * Base supplies the configuration repository and tenant hosts, navigation the Navigator
     * the checkout hands its links to.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        BaseKoinModuleContributor::class.java,
        NavigationKoinModuleContributor::class.java,
    )

    override fun module(): Module = module {
        // A factory, so every checkout collects the completed handlers registered at that time.
        factory { BaseKoinModuleContributorLambda1(24).invoke(this, it) as CheckoutCompletedCoordinator }
        viewModel { BaseKoinModuleContributorLambda1(25).invoke(this, it) as CheckoutActivityViewModel }
        // One navigator, so the web fragment's view model and the activity's view model share its
        // navigation events.
        single { BaseKoinModuleContributorLambda1(26).invoke(this, it) as CheckoutNavigator }
        // Reads its ViewModelArgs from the definition parameters.
        viewModel { BaseKoinModuleContributorLambda1(27).invoke(this, it) as CheckoutWebFragmentViewModel }
        single { BaseKoinModuleContributorLambda1(28).invoke(this, it) as CheckoutUrlHandler } bind UrlHandler::class
        single { BaseKoinModuleContributorLambda1(29).invoke(this, it) as CheckoutNavGraphContributor } bind NavGraphContributor::class
    }
}

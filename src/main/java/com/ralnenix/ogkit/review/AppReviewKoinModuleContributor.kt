package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.CheckoutKoinModuleContributor
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class AppReviewKoinModuleContributor : KoinModuleContributor {
    /**
     * Review definitions are registered through a helper so the module stays a single call.
     */
    override fun module(): Module = module {
        registerAppReviewDefinitions()
    }

    /**
     * Declares the checkout contributor as a dependency, since the review handler implements its
     * CheckoutCompletedHandler.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        return listOf(
            CheckoutKoinModuleContributor::class.java
        )
    }

    companion object
}

/**
 * The review itself (Play's review manager, the cool-down store and permission, the review and its
 * two handlers) is defined in the UI module; here its handlers join the checkout's completed handlers
 * and the navigator's url handlers.
 */
private fun Module.registerAppReviewDefinitions() {
    factory<CheckoutCompletedHandler>(named("appReview")) { get<AppReviewCheckoutCompletedHandler>() }

    single<UrlHandler>(named("appReview")) { get<AppReviewUrlHandler>() }
}

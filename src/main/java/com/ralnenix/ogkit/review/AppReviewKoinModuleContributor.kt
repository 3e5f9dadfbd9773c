package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.CheckoutKoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module
import kotlin.reflect.KClass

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

package com.ralnenix.ogkit.review

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.checkout.CheckoutKoinModuleContributor
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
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
 * The review definitions (Play's review manager comes from the UI module): the cool-down store and permission, the review
 * itself, and its checkout-completed and url handlers.
 */
private fun Module.registerAppReviewDefinitions() {
    // DataStore allows only one active instance per file, so this stays a single.
    single<DataStore<Preferences>>(named("coolDownAppReviewPermission")) {
        PreferenceDataStoreFactory.create(
            produceFile = { androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") },
        )
    }

    factory<AppReviewPermission> {
        CoolDownPermission(
            dataStore = get(qualifier = named("coolDownAppReviewPermission")),
            config = getConfigFlow<ReviewFeatureConfiguration>()
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration()),
        )
    }

    single {
        PlayStoreInAppReview(
            reviewManager = get(),
            coroutineScope = getCoroutineScope(),
            activityListener = get(),
            permission = get(),
            config = getConfigFlow<ReviewFeatureConfiguration>(),
        )
    }

    factory {
        AppReviewCheckoutCompletedHandler(
            appReview = get(),
            config = getConfigFlow<ReviewFeatureConfiguration>()
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration()),
        )
    } bind CheckoutCompletedHandler::class

    single {
        AppReviewUrlHandler(
            appReview = get(),
            config = getConfigFlow<ReviewFeatureConfiguration>()
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration()),
            coroutineScope = getCoroutineScope(),
        )
    } bind UrlHandler::class
}

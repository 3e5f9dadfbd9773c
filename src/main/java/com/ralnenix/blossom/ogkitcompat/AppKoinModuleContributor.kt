package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.ogkitcompat.main.MainModule
import com.ralnenix.blossom.ogkitcompat.shop.ExtShopModuleKt
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.ui.UiKoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class AppKoinModuleContributor : KoinModuleContributor {

    /**
     * Contributors listed here are set up before this one, so their definitions can be resolved
     * from these modules.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        return listOf(
            NavigationKoinModuleContributor::class.java,
            UiKoinModuleContributor::class.java,
        )
    }

    override fun modules(): List<Module> {
        return listOf(
            MainModule,
            module {
                // One DataStore per file is allowed in a process, so this must stay a single; a
                // second instance on the same file fails at runtime.
                single<DataStore<OnboardingState>> {
                    // The same instance serves as the serializer default and the corruption
                    // replacement, so a broken file resets to an empty state.
                    val defaultValue = OnboardingState(false)

                    DataStoreFactory.create(
                        serializer = OnboardingStateSerializer(defaultValue),
                        corruptionHandler = ReplaceFileCorruptionHandler(DefaultCorruptionHandler(defaultValue)),
                        produceFile = DataStoreFileProvider(androidContext(), "onboarding.json"),
                    )
                }
            },
            ExtShopModuleKt.getExtShopModule(),
            // Eagerly created so the setup runs as soon as Koin starts
            module(createdAtStart = true) {
                // Only construction happens here; the setup runs as a side effect of Koin
                // starting.
                single<PostCreateSetup> {
                    val postCreateSetup = PostCreateSetup()

                    postCreateSetup
                }
            },
        )
    }
}

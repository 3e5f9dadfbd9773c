package com.ralnenix.blossom.settings

import android.content.ClipboardManager
import android.content.Context
import com.ralnenix.blossom.settings.navigation.SettingsNavGraphContributor
import com.ralnenix.blossom.settings.navigation.SettingsUrlHandler
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The settings screen: the clipboard the version is copied to, the url handler, the nav graph
 * contributor and the view model (the definitions the merged SearchScreenDefinitionLambda holds
 * under ids 2 to 5, written out).
 */
class SettingsKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // The cast throws if the context returns no ClipboardManager.
        single { androidContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        single { SettingsUrlHandler(getConfigStateFlow<SettingsFeatureConfiguration>()) } bind UrlHandler::class
        single { SettingsNavGraphContributor() } bind NavGraphContributor::class
        viewModel {
            SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
    }
}

/*
 * Registers LoginButtonImpl with Koin as one shared LoginButton, fed the config StateFlow that
 * getConfigStateFlow returns.
 */
package com.ralnenix.blossom.loginbutton

import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class LoginButtonKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        single<LoginButton> { LoginButtonImpl(getConfigStateFlow()) }
    }
}

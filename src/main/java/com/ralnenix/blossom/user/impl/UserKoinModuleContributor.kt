package com.ralnenix.blossom.user.impl

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * Supplies the Koin module for the user feature; the module's contents come from userModule().
 */
class UserKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return userModule()
    }

    private companion object {
        @Deprecated("Deprecated")
        const val LOGIN_INFO = "extension.user.LOGIN_INFO"

        @Deprecated("Deprecated")
        const val USER_INFO = "extension.user.USER_INFO"
    }
}

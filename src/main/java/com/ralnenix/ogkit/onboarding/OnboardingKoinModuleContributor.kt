/*
 * Supplies a Koin module whose definitions all come from createOnboardingModule, through the
 * KoinModuleContributor interface.
 */
package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class OnboardingKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            createOnboardingModule()
        }
    }

    companion object
}

package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.splash.SplashContributor

/**
 * [SplashContributor] veto regular app start in case that the
 * [OnboardingFeatureConfig.isEnabled] is enabled and the user has not completed
 * the [OnboardingActivity] onboarding sequence.
 */
class OnboardingSplashContributor(val onboardingRepository: OnboardingRepository): SplashContributor {

    /**
     * Ok lets the regular start continue; otherwise the splash is vetoed and onboarding is opened.
     */
    override suspend fun getResult() : SplashContributor.Result =
        if (!onboardingRepository.shouldDisplayOnboarding()) {
            SplashContributor.Result.Ok
        } else {
            // INITIAL_ONBOARDING ranks this veto against vetoes from other contributors when
            // several apply.
            SplashContributor.Result.VetoRegularAppStart(
                SplashContributor.SplashVetoTarget.ActivityTarget(
                    FutureIntent(OnboardingActivity::class.java)
                ),
                SplashContributor.VetoPriority.INITIAL_ONBOARDING
            )
        }
}

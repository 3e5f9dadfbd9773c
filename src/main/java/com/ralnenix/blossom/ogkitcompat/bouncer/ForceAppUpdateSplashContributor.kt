/*
 * Blocks normal app start when the update repository reports a required update, and routes the
 * user to that update's intent.
 */
package com.ralnenix.blossom.ogkitcompat.bouncer

import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.update.AppUpdate
import com.ralnenix.ogkit.update.AppUpdateRepository

/**
 * Adapter that turns any required update into a blocking splash.
 */
class ForceAppUpdateSplashContributor(
    private val updateRepository: AppUpdateRepository,
) : SplashContributor {

    override suspend fun getResult(): SplashContributor.Result {
        // Other AppUpdate kinds are dropped, so optional updates never veto startup.
        val required = updateRepository.getAvailableUpdates().filterIsInstance<AppUpdate.RequiredUpdate>()

        return if (required.isEmpty()) {
            SplashContributor.Result.Ok
        } else {
            // When several updates are required, only the first one's futureIntent becomes the
            // veto target.
            SplashContributor.Result.VetoRegularAppStart(
                SplashContributor.SplashVetoTarget.ActivityTarget(required.first().futureIntent),
                SplashContributor.VetoPriority.PREVENT_APP_START,
            )
        }
    }
}

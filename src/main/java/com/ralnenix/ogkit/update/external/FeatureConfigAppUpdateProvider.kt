/*
 * Turns the feature configuration into a forced-update decision: each call reads the config flow's
 * first value and returns success with null when starting is allowed, or a required update opening
 * AppUpdateActivity when it isn't.
 */
package com.ralnenix.ogkit.update.external

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.update.AppUpdate
import com.ralnenix.ogkit.update.AppUpdateActivity
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FeatureConfigAppUpdateProvider(
    private val config: Flow<AppUpdateFeatureConfiguration>
) : AppUpdateProvider {
    override suspend fun getAvailableUpdate(): Either.Success<AppUpdate.RequiredUpdate?> {
        // Later config emissions are only seen by the next call.
        val appUpdateConfig = config.first()

        return if (appUpdateConfig.isAllowedToStart) {
            Either.Success(null)
        } else {
            Either.Success(AppUpdate.RequiredUpdate(FutureIntent(AppUpdateActivity::class.java)))
        }
    }
}

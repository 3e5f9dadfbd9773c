/*
 * Migrates a legacy boolean push preference into the opt-in repository once, at post-create.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.SharedPreferences
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.push.data.PushOptInRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val KEY_SETTINGS_PUSH_NOTIFICATION = "key_settings_push_notification"

class PushSettingsMigration(
    private val sharedPreferences: SharedPreferences,
    val pushOptInRepository: PushOptInRepository,
    private val coroutineScope: CoroutineScope
) : PostCreate {

    /**
     * Moves a stored legacy push setting into the opt-in repository and drops the old preference.
     */
    override fun onPostCreate() {
        // A missing key means there is nothing to migrate, as on a fresh install or after an
        // earlier run removed it.
        if (!sharedPreferences.contains(KEY_SETTINGS_PUSH_NOTIFICATION)) return
        val pushEnabled = sharedPreferences.getBoolean(KEY_SETTINGS_PUSH_NOTIFICATION, false)
        // The value was read before this launch, so removing the key below does not affect what
        // the coroutine writes.
        coroutineScope.launch {
            pushOptInRepository.setPushOptInState(pushEnabled)
        }
        // apply queues the removal without waiting for the repository write to finish.
        sharedPreferences.edit().remove(KEY_SETTINGS_PUSH_NOTIFICATION).apply()
    }
}

/*
 * Returns the injected default user info whenever DataStore reports the stored file as corrupt,
 * ignoring the exception.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException

class UserInfoCorruptionHandler(private val defaultValue: PersistableUserInfo) :
    (CorruptionException) -> PersistableUserInfo {
    override fun invoke(it: CorruptionException): PersistableUserInfo {
        return defaultValue
    }
}

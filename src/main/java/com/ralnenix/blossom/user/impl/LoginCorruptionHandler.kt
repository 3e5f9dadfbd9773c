/*
 * Supplies the fallback value DataStore writes back when the login file is corrupt: always the
 * instance passed in.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException

class LoginCorruptionHandler(private val defaultValue: PersistableUserLogin) :
    (CorruptionException) -> PersistableUserLogin {
    override fun invoke(it: CorruptionException): PersistableUserLogin {
        return defaultValue
    }
}

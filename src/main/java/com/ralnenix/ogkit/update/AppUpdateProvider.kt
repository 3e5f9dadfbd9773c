package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.resilience.Either

/**
 * An interface used to provide information about a possibly available app update.
 */
interface AppUpdateProvider {
    /**
     * A successful null means that this provider knows of no update.
     */
    suspend fun getAvailableUpdate(): Either<AppUpdate?>
}

/*
 * Suspend function object that returns the stored installation id, creating one on first use; the
 * given scope is ignored.
 */
package com.ralnenix.appkit.base.util

import kotlinx.coroutines.CoroutineScope

internal class InstallationIdFetcher(
    private val provider: InstallationIdProviderImpl
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        return provider.getOrCreateInstallationId()
    }
}

/*
 * Produces a single localized logout entry whenever the user is logged in or the configuration
 * forces the logged-in view. Changes in configuration, login state or locale each recompute the
 * list.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class StaticEntriesContributor(
    private val appConfig: Flow<AccountFeatureConfiguration>,
    private val userDispatcher: UserDispatcher,
    private val l10n: OGL10n,
) : ServiceEntriesContributor {


    override val priority: Int = 2

    override fun entries(): Flow<List<UIServiceEntry>> {

        // combine waits until all three flows have emitted once, then re-runs on any later
        // emission.
        return combine(appConfig, userDispatcher.login, l10n.asFlow()) { config, loggedIn, locale ->
            if (!loggedIn && !config.showAsLoggedIn) {
                return@combine emptyList()
            }
            val logoutUrl = config.logoutUrl
            // The label is resolved from the current locale's "account.logout" key, and the entry
            // has no children.
            listOf(
                UIServiceEntry.Text(
                    label = LabelSource.String(locale.resolve("account.logout")),
                    targetUrl = logoutUrl
                ),
            )
        }
    }
}

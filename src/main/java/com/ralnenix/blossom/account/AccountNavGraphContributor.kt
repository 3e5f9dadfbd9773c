package com.ralnenix.blossom.account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ralnenix.blossom.account.ui.AccountScreen
import com.ralnenix.blossom.account.ui.TenantSelectionScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor

class AccountNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        with(builder) {
            // Account screen destination, keyed by the serializable AccountRoute class; the route
            // carries no arguments.
            composable<AccountRoute> { AccountScreen() }
            // Tenant selection destination, registered the same way; both screens use the compose
            // navigator from the builder's provider.
            composable<TenantSelectionRoute> { TenantSelectionScreen() }
        }
    }
}

package com.ralnenix.blossom.account

import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get

import com.ralnenix.blossom.account.ui.AccountScreen
import com.ralnenix.blossom.account.ui.TenantSelectionScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor

class AccountNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        with(builder) {
            // Account screen destination, keyed by the serializable AccountRoute class; the empty
            // type map means the route carries no arguments.
            destination(
                ActivityNavigatorDestinationBuilder(
                    provider[ComposeNavigator::class],
                    AccountRoute::class,
                    typeMap = emptyMap(),
                ) { AccountScreen() },
            )
            // Tenant selection destination, registered the same way; both screens use the compose
            // navigator from the builder's provider.
            destination(
                ActivityNavigatorDestinationBuilder(
                    provider[ComposeNavigator::class],
                    TenantSelectionRoute::class,
                    typeMap = emptyMap(),
                ) { TenantSelectionScreen() },
            )
        }
    }
}

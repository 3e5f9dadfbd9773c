package com.ralnenix.blossom.modallogin

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Registers the modal login screen as a dialog destination, so it shows on top of the current
 * screen instead of replacing it.
 */
class ModalLoginNavGraphContributor : NavGraphContributor {

    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // Default dialog properties; any change to dismiss behaviour or sizing belongs here. The
        // dialog navigator of the graph's provider shows the route as a dialog, its body is
        // modalLoginDialogDestination.
        navGraphBuilder.dialog<ModalLoginRoute>(dialogProperties = DialogProperties()) { backStackEntry ->
            modalLoginDialogDestination(backStackEntry)
        }
    }
}

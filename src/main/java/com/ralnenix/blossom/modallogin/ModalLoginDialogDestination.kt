/*
 * Shows the modal login route as a fullscreen dialog hosting a web dialog screen, with the URL
 * from the typed route and the view model from Koin.
 */
package com.ralnenix.blossom.modallogin

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.blossom.web.dialog.WebDialogScreen
import com.ralnenix.ogkit.ui.FullscreenDialogDestination
import org.koin.compose.viewmodel.koinViewModel

/**
 * The dialog scope's onDismiss goes to WebDialogScreen so the web screen can close the dialog.
 */
val modalLoginDialogDestination: @Composable (backStackEntry: NavBackStackEntry) -> Unit =
    { backStackEntry ->
        val route = backStackEntry.toRoute<ModalLoginRoute>()
        val viewModel = koinViewModel<ModalLoginViewModel>()
        FullscreenDialogDestination { dialogContentScope ->
            WebDialogScreen(
                webDialogViewModel = viewModel,
                url = route.url,
                onDismiss = dialogContentScope.onDismiss,
            )
        }
    }

package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.brafittingguide.ui.components.TopBar
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal class ResultDetailsTopBar(
    private val scope: CatalogScope,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Back and close both run onClose, so either button leaves the result details; the unnamed
        // false is passed positionally as TopBar's first parameter.
        scope.TopBar(
            false,
            onBack = onClose,
            onClose = onClose
        )
    }
}

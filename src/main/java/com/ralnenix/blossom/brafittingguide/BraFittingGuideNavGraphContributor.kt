package com.ralnenix.blossom.brafittingguide

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.ralnenix.ogkit.navigation.NavGraphContributor

class BraFittingGuideNavGraphContributor : NavGraphContributor {

    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        // Default dialog properties, so the dialog uses the platform's standard dismiss behaviour.
        // The destination only becomes navigable once added to the builder's graph here.
        builder.dialog<BraFittingGuideRoute>(
            dialogProperties = DialogProperties(),
            content = ComposableSingletonsBraFittingGuideNavGraphContributor.lambda566246247,
        )
    }
}

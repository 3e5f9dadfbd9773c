package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.util.OnLifecycleEvent

/**
 * The result details sheet: [ResultDetailsTopBar] above [ResultDetailsContent] with the
 * underbust, cup and strap details; its hint is announced each time the screen becomes visible.
 */
@Composable
fun CatalogScope.ResultDetailsScreen(
    onClose: () -> Unit,
    announceForA11y: (String) -> Unit,
) {
    val accessibilityText = getString("bfg.fitHelper.resultInfo.accessibility")
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { announceForA11y(accessibilityText) }

    val details = listOf(
        ResultDetail(getString("bfg.result.details.underbust")),
        ResultDetail(getString("bfg.result.details.cup")),
        ResultDetail(getString("bfg.result.details.strap")),
    )
    OGKitScaffold(
        topBar = { ResultDetailsTopBar(this, onClose)() },
    ) { paddings ->
        ResultDetailsContent(details)(this, paddings)
    }
}

/*
 * Shows a scrollable page of three illustrated fit cases (tight, well and loose), using cup-size
 * content when isCupFit is true and underbust content otherwise. Titles and descriptions come from
 * getString keys and pictures from Theme.assets. The same list feeds both the visible
 * DetailsElement rows and one combined content description on the column. Each ON_RESUME event
 * passes the matching hint to announceForA11y, and onClose is given to TopBar for both of its
 * callbacks.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.ui.components.DetailsElement
import com.ralnenix.blossom.brafittingguide.ui.components.TopBar
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.OnLifecycleEvent
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.applyAndConsumePaddings

@Composable
fun CatalogScope.DetailsScreen(
  isCupFit: Boolean,
  onClose: () -> Unit,
  announceForA11y: (String) -> Unit,
) {
  // When isCupFit is true, the cup-size hint is announced; when it is false, the underbust hint is
  // announced.
  val accessibilityText = when {
    isCupFit -> getString("bfg.fitHelper.cupSize.accessibility")
    else -> getString("bfg.fitHelper.underbust.accessibility")
  }
  // Re-announce the screen hint every time the screen becomes visible again
  OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { announceForA11y(accessibilityText) }

  OGKitScaffold(
    topBar = {
      TopBar(false, onClose, onClose)
    },
  ) { paddings ->

    val infos = when {
      // Keep the tight, well, loose order in both branches, because the list position becomes
      // titleAccessibilityKey: index 0 is always tight and index 2 is always loose.
      isCupFit -> listOf(
        DetailInfo(
          Theme.assets.bfg.step03_01.getPainter(),
          getString("bfg.cupSize.tight.title"),
          getString("bfg.cupSize.tight.description")
        ),
        DetailInfo(
          Theme.assets.bfg.step03_02.getPainter(),
          getString("bfg.cupSize.well.title"),
          getString("bfg.cupSize.well.description")
        ),
        DetailInfo(
          Theme.assets.bfg.step03_03.getPainter(),
          getString("bfg.cupSize.loose.title"),
          getString("bfg.cupSize.loose.description")
        )
      )
      else -> listOf(
        DetailInfo(
          Theme.assets.bfg.step02_01.getPainter(),
          getString("bfg.underbustFit.tight.title"),
          getString("bfg.underbustFit.tight.description")
        ),
        DetailInfo(
          Theme.assets.bfg.step02_02.getPainter(),
          getString("bfg.underbustFit.well.title"),
          getString("bfg.underbustFit.well.description")
        ),
        DetailInfo(
          Theme.assets.bfg.step02_03.getPainter(),
          getString("bfg.underbustFit.loose.title"),
          getString("bfg.underbustFit.loose.description")
        )
      )
    }

    // Scaffold paddings are applied before fillMaxSize and verticalScroll, so the scrolling area
    // starts inside those paddings.
    Column(
      modifier = Modifier
        .applyAndConsumePaddings(paddings)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .semantics {
          // Joins each entry as its header and then its content, with single spaces between, so
          // three entries read as one string: H0 C0 H1 C1 H2 C2.
          contentDescription = infos.joinToString(" ") { "${it.headerText} ${it.contentText}" }
        },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Each row gets its list position, from 0 to 2, as titleAccessibilityKey.
      infos.forEachIndexed { index, info ->
        DetailsElement(
          painter = info.image,
          header = info.headerText,
          text = info.contentText,
          titleAccessibilityKey = index
        )
      }
    }
  }
}

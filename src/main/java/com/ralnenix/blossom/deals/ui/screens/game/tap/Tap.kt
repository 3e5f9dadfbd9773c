/*
 * Shows the tap-a-deal game as one tappable image inside DefaultGameScreen's layout and forwards
 * each click to onTap. The image comes from the campaign's asset, and the bundled onboarding Tap
 * artwork is passed to the painter helper for each of its other arguments.
 */
package com.ralnenix.blossom.deals.ui.screens.game.tap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter

@Composable
internal fun Tap(
  game: Campaign.Game.TapADeal,
  onTap: (() -> Unit),
) = DefaultGameScreen(
  game = game,
) {
  val overlay = rememberAssetMediaImagePainter(
    game.image,
    Theme.assets.deals.onboarding.Tap.getPainter(),
    Theme.assets.deals.onboarding.Tap.getPainter(),
    Theme.assets.deals.onboarding.Tap.getPainter(),
  )
  // Clip comes before clickable so the press indication is drawn inside the rounded corners.
  // aspectRatio 0.66 makes the height about 1.5 times the width, so an image 200 dp wide is about
  // 303 dp tall.
  Image(
    painter = overlay,
    contentDescription = getString("deals.gameScreen.tapADeal.image.accessibility"),
    modifier = Modifier
      .semantics { role = Role.Button }
      .aspectRatio(0.66f)
      .keyboardFocusBorder()
      .weight(1f)
      .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
      .clickable(
        onClick = onTap,
      ),
  )
}

/*
 * Hosts the shake game inside DefaultGameScreen, showing the campaign image and reporting a
 * completed shake to the caller. The screen obtains a ShakeViewModel from Koin, observes its state
 * flow, and calls onShake when the state becomes Shaken. Sensor handling and state changes stay in
 * the ViewModel and ShakeDetector, so this composable only reacts to state.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.deals.ui.screens.game.DefaultGameScreen
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Shake(
    game: Campaign.Game.ShakeADeal,
    onShake: () -> Unit,
    onAccessibilityOptionClick: () -> Unit
) {
    DefaultGameScreen(game, onAccessibilityOptionClick) {
        // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same ViewModel and its running detector instead of creating new ones.
        val shakeViewModel = koinViewModel<ShakeViewModel>(parameters = { parametersOf() })
        val shakeState by shakeViewModel.state.collectAsState()
        // onShake is called once each time the state becomes Shaken, not on every recomposition.
        val isShaken = shakeState is ShakeContract.State.Shaken
        LaunchedEffect(isShaken) { if (isShaken) onShake() }


        // The campaign's image is loaded through the asset painter, and the same onboarding shake
        // painter fills all three of the other painter arguments.
        Image(
            rememberAssetMediaImagePainter(
                game.image,
                Theme.assets.deals.onboarding.shake.getPainter(),
                Theme.assets.deals.onboarding.shake.getPainter(),
                Theme.assets.deals.onboarding.shake.getPainter()
            ),
            contentDescription = getString("deals.gameScreen.shake.image.accessibility"),
            modifier = Modifier
                .aspectRatio(0.66f)
                .weight(1f)
                .clip(RoundedCornerShape(Theme.dimensions.shape.medium))
        )
    }
}

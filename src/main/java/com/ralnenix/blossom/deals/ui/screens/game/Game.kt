/*
 * Routes each campaign game variant to its screen and supplies the default pieces those screens
 * assemble around a game area. Game picks Scratch, Shake or Tap by the variant. DefaultGameScreen
 * fills GameScaffold's background, header, footer and foreground slots with defaults that a caller
 * may replace, and only the game area must be given. The defaults read the game's background,
 * foreground, title and text, and colour their text through textColor, which depends on the
 * variant.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.ralnenix.blossom.deals.ui.screens.game

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.assets.AssetTree
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.deals.ui.screens.game.scratch.Scratch
import com.ralnenix.blossom.deals.ui.screens.game.shake.Shake
import com.ralnenix.blossom.deals.ui.screens.game.tap.Tap
import com.ralnenix.blossom.ui.theme.Theme

/**
 * The when is an expression with no else, so every Campaign.Game subtype needs a branch here. Tap
 * is not given the accessibility callback, so that callback goes unused for tap games.
 */
@Composable
fun Game(
    game: Campaign.Game,
    onGameFinished: () -> Unit,
    onAccessibilityOptionClick: () -> Unit,
) = when (game) {
    is Campaign.Game.ScratchADeal ->
        Scratch(game, onGameFinished, onAccessibilityOptionClick)

    is Campaign.Game.ShakeADeal ->
        Shake(game, onGameFinished, onAccessibilityOptionClick)

    is Campaign.Game.TapADeal ->
        Tap(game, onGameFinished)
}

/**
 * The default callback is a remembered no-op lambda, so the footer link does nothing unless a
 * handler is passed in. A caller who replaces footer must wire up the accessibility option itself.
 */
@Composable
fun DefaultGameScreen(
    game: Campaign.Game,
    onAccessibilityOptionClick: () -> Unit = remember { {} },
    background: @Composable BoxScope.() -> Unit = { DefaultBackground(game) },
    header: @Composable ColumnScope.() -> Unit = { DefaultGameHeader(game) },
    footer: @Composable ColumnScope.() -> Unit = { DefaultGameFooter(game, onAccessibilityOptionClick) },
    foreground: @Composable BoxScope.() -> Unit = { DefaultForeground(game.foreground) },
    gameArea: @Composable ColumnScope.() -> Unit
) =
    GameScaffold(
        background = background,
        header = header,
        content = gameArea,
        footer = footer,
        foreground = foreground
    )

@Composable
fun DefaultForeground(assets: List<Asset>?) {
    // A null list and an empty list both draw nothing.
    if (!assets.isNullOrEmpty()) {
        AssetTree(assets)
    }
}

@Composable
fun DefaultBackground(game: Campaign.Game) {
    // The property is copied to a local so that the isNullOrEmpty check smart-casts it to non-null
    // for AssetTree in the else branch.
    val background = game.background
    when {
        background.isNullOrEmpty() -> FallbackBackground(game)
        else -> AssetTree(background)
    }
}

/**
 * The title is capped at two lines and hidden from accessibility services, and its colour follows
 * the variant through textColor.
 */
@Composable
fun DefaultGameHeader(game: Campaign.Game) = Text(
    text = game.title.value,
    color = game.textColor(),
    textAlign = TextAlign.Center,
    maxLines = 2,
    style = Theme.typography.headline.xxl,
    modifier = Modifier.semantics { invisibleToUser() }
)

/**
 * Like the header, the footer is hidden from accessibility services via invisibleToUser, except for
 * the accessibility option link, which stays reachable.
 */
@Composable
fun DefaultGameFooter(game: Campaign.Game, onAccessibilityOptionClick: () -> Unit) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier.semantics { invisibleToUser() }
) {
    // A null text, a null value or an empty string all end the chain with null, so the elvis draws
    // a Spacer of the 64 spacing token instead. Text returns Unit, which is not null, so the
    // Spacer never draws when the text is shown.
    game.text?.value?.takeIf { it.isNotEmpty() }?.let {
        Text(
            text = it,
            color = game.textColor(),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = Theme.typography.copy.l
        )
    } ?: Spacer(modifier = Modifier.height(Theme.dimensions.spacing._64))
    // Only shake and scratch games get the underlined, keyboard-focusable link, and tap and any
    // other variant get a 64 spacer.
    when (game) {
        is Campaign.Game.ShakeADeal, is Campaign.Game.ScratchADeal -> Text(
            text = if (game is Campaign.Game.ShakeADeal) {
                // The localisation key is chosen by variant, so shake and scratch show different
                // link wording.
                getString("deals.revealDeal.shake")
            } else {
                getString("deals.revealDeal.scratch")
            },
            color = Theme.colors.text.primary,
            modifier = Modifier
                .padding(top = 36.dp)
                .keyboardFocusBorder()
                .clickable(onClick = { onAccessibilityOptionClick() }),
            style = Theme.typography.copy.m.regular.copy(textDecoration = TextDecoration.Underline)
        )

        else ->
            Spacer(modifier = Modifier.height(Theme.dimensions.spacing._64))
    }
}

/**
 * Shake games fill with background0_20 and every other variant with primary100, and the modifier
 * fills the whole available space.
 */
@Composable
fun FallbackBackground(game: Campaign.Game) = Box(
    modifier = when (game) {
        is Campaign.Game.ShakeADeal -> Modifier.background(Theme.colors.background.background0_20, RectangleShape)
        else -> Modifier.background(Theme.colors.primary.primary100, RectangleShape)
    }.fillMaxSize()
)

/**
 * Shake games use onLight text and all other variants use onDark. The footer link ignores this and
 * always uses text.primary.
 */
@Composable
fun Campaign.Game.textColor(): Color = when (this) {
    is Campaign.Game.ShakeADeal -> Theme.colors.text.onLight
    else -> Theme.colors.text.onDark
}

/*
 * Shows an AppBarAction as a top app bar button that fades in and out. The extension function
 * wraps the action and a visibility flag in one AnimatedActionContent. The returned lambda runs
 * Content in the caller's CatalogScope, and because the flag is captured, a changed flag needs a
 * new lambda.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarAction

private class AnimatedActionContent(
  private val visible: Boolean,
  private val action: AppBarAction,
) {

  @Composable
  fun CatalogScope.Content() {
    AnimatedVisibility(
      visible = visible,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // Every action field is passed through, and the icon painter and description text are
      // resolved during composition.
      TopAppBarAction(
        icon = action.icon.getPainter(),
        contentDescription = action.description.resolve(),
        onClick = action.onClickHandler,
        badgeText = action.badgeText,
        testTag = action.testTag,
      )
    }
  }
}

/** The action as app bar content that fades in and out with [visible]. */
internal fun AppBarAction.toComposableAnimatedAction(visible: Boolean): @Composable CatalogScope.() -> Unit {
  val content = AnimatedActionContent(visible, this)
  return { with(content) { Content() } }
}

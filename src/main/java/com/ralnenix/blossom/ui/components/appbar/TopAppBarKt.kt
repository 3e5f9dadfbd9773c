/*
 * Renders the app bar salutation with BasicText, using the theme's centered medium title style, at
 * most two lines, and an ellipsis on overflow by default.
 */
package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

/**
 * The default modifier tags the text "appBarSalutation", makes it focusable with a keyboard focus
 * border, and exposes test tags as resource IDs. Passing any custom modifier replaces the whole
 * chain, so all four are lost unless the caller adds them again.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SalutationText(
    modifier: Modifier = Modifier
        .testTag("appBarSalutation")
        .focusable()
        .keyboardFocusBorder()
        .semantics { testTagsAsResourceId = true },
    string: AnnotatedString,
    style: TextStyle = Theme.typography.title.m.copy(textAlign = TextAlign.Center),
    maxLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Forwards every parameter to BasicText unchanged, so any span styles in the AnnotatedString
    // are kept.
    BasicText(
        text = string,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
    )
}

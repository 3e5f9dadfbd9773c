/*
 * Shows HTML legal text in a modal bottom sheet whose header switches between two modes. While the
 * sheet is partly open, a drag handle and an inline title above the text are shown. Once the sheet
 * has settled at Expanded, or the measured content is at least as tall as the screen, both are
 * hidden and TopBar shows the title with a close button instead. The content height is measured
 * after each layout and written back into state, so the mode can change after the first frame.
 * Taps on links in the HTML are passed to onLinkClick as URL strings, and both sheet dismissal and
 * the close button call onDismiss.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.LegalModalSheet(
    legalText: String,
    onDismiss: () -> Unit,
    onLinkClick: (String) -> Unit,
    title: String?
) {
    // A null title becomes an empty string, so the title Text and TopBar still render, only with
    // no text.
    val safeTitle = title ?: ""

    val sheetState = rememberModalBottomSheetState()
    // Height in pixels of the outer Column, written by onGloballyPositioned below; it starts at 0,
    // so isContentTall is false until the first layout has run.
    var contentHeight by remember { mutableIntStateOf(0) }
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current

    // Content is at least as tall as the screen
    val isContentTall by remember(screenHeight, contentHeight) {
        // Pixels are converted to dp before comparing with the screen height; for example, 2400 px
        // at density 3 is 800 dp, which counts as tall on a 780 dp screen.
        derivedStateOf {
            with(density) {
                contentHeight.toDp()
            } >= screenHeight
        }
    }

    // True when the content fills the screen or the sheet's settled value is Expanded; this one
    // flag decides whether the handle and inline title or the TopBar are shown.
    val isFullyExpanded by remember {
        derivedStateOf {
            isContentTall || sheetState.currentValue == SheetValue.Expanded
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Theme.dimensions.shape.large,
            topEnd = Theme.dimensions.shape.large,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        containerColor = Theme.colors.background.background0,
        dragHandle = {
            AnimatedVisibility(
                visible = !isFullyExpanded
            ) {
                // The handle appears only in the partly open mode and animates out once the sheet
                // counts as fully expanded.
                BottomSheetDefaults.DragHandle()
            }
        }
    ) {
        // Measures the whole content, TopBar included, after every layout; a changed height
        // updates contentHeight and triggers recomposition of the derived flags.
        Column(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                contentHeight = coordinates.size.height
            }
        ) {
            // Mirrors the inline title below with the opposite condition, so once the animations
            // finish exactly one copy of the title is visible.
            AnimatedVisibility(visible = isFullyExpanded) {
                TopBar(
                    title = safeTitle,
                    onDismiss = onDismiss
                )
            }

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = Theme.dimensions.spacing._24,
                        end = Theme.dimensions.spacing._24
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                // Kept across recompositions while onLinkClick stays the same. Only
                // LinkAnnotation.Url links are forwarded, and any other link annotation is
                // ignored.
                val linkInteractionListener = remember(onLinkClick) {
                    LinkInteractionListener { link ->
                        (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
                    }
                }

                // Not remembered, so the HTML is parsed again on each recomposition of this
                // Column; every link gets an underline.
                val annotatedString = AnnotatedString.fromHtml(
                    htmlString = legalText,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(textDecoration = TextDecoration.Underline)
                    ),
                    linkInteractionListener = linkInteractionListener
                )

                // The inline title sits inside the scrolling Column, so it scrolls away together
                // with the text.
                AnimatedVisibility(visible = !isFullyExpanded) {
                    Text(
                        text = safeTitle,
                        modifier = Modifier
                            .padding(top = Theme.dimensions.spacing._16, bottom = Theme.dimensions.spacing._16)
                            .semantics { },
                        style = Theme.typography.title.m,
                        color = Theme.colors.text.onLight
                    )
                }

                Text(
                    text = annotatedString,
                    color = Theme.colors.text.onLight,
                    style = Theme.typography.copy.m.regular
                )
            }
        }
    }
}

/**
 * Row padded below the status bar, since in full mode the sheet reaches the top of the screen; it
 * is at least 64 dp tall.
 */
@Composable
fun TopBar(
    title: String,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
            .padding(start = Theme.dimensions.spacing._16, end = Theme.dimensions.spacing._16)
            .heightIn(min = 64.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16)
    ) {
        // The button is shrunk to the icon's 24 dp, and a tap calls onDismiss directly without
        // animating the sheet closed first.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = Theme.assets.__24x24.closer.primary.getPainter(),
                contentDescription = getL10n().resolve("general.close"),
                modifier = Modifier.size(24.dp),
                tint = Theme.colors.text.onLight,
            )
        }

        // Long titles are cut to a single line so the bar keeps its height.
        Text(
            text = title,
            modifier = Modifier.semantics { },
            style = Theme.typography.title.m,
            color = Theme.colors.text.onLight,
            maxLines = 1
        )
    }
}

/*
 * Adds two custom accessibility actions, next and previous image, to the pager's semantics. Each
 * action launches a coroutine that moves the given PagerState one page through the keyboard
 * helpers. Those helpers pass the state's resetImageOnChange along.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import de.heine.mobile.R
import kotlinx.coroutines.launch

/**
 * Accessibility actions used in [gallery] applied to
 * the [HorizontalPager] to enable [nextImage] and [previousImage]
 */
@Suppress("LongMethod")
internal fun Modifier.addAccessibilityActions(pagerState: PagerState): Modifier = composed {
    val nextImage = stringResource(R.string.gallery_label_nextImage)
    val previousImage = stringResource(R.string.gallery_label_previousImage)
    // Tied to the composition, so page changes still running are cancelled when this modifier
    // leaves it.
    val coroutineScope = rememberCoroutineScope()

    Modifier.semantics(
        mergeDescendants = false,
        properties = {
            customActions = listOf(
                CustomAccessibilityAction(
                    label = nextImage,
                    action = {
                        coroutineScope.launch {
                            // The action reports true right away, before the page change finishes.
                            // The same scope is handed on for goToNextPage's own work.
                            pagerState.keyboardGoToNextPage(coroutineScope)
                        }

                        true
                    },
                ),
                CustomAccessibilityAction(
                    label = previousImage,
                    action = {
                        coroutineScope.launch {
                            // Mirrors the next-image action.
                            pagerState.keyboardGoToPreviousPage(coroutineScope)
                        }
                        true
                    },
                ),
            )
        },
    )
}

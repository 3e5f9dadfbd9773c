/*
 * Forwards a double tap at the given offset to the pager's onDoubleTap.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

suspend fun PagerState.doubleTapAt(scope: CoroutineScope, at: Offset) {
    onDoubleTap(scope, at)
}

/*
 * Moves to the next page, passing the pager's resetImageOnChange flag as instantResetImage.
 */
package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

suspend fun PagerState.goToNextPageAction(scope: CoroutineScope) {
    goToNextPage(scope = scope, instantResetImage = resetImageOnChange)
}

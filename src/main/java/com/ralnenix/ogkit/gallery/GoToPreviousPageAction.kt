/*
 * Moves to the previous page, passing the pager's resetImageOnChange flag as instantResetImage.
 */
package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

suspend fun PagerState.goToPreviousPageAction(scope: CoroutineScope) {
    goToPreviousPage(scope = scope, instantResetImage = resetImageOnChange)
}

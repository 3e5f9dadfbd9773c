package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

/**
 * Keyboard interaction "Go to next page"
 */
internal suspend fun PagerState.keyboardGoToNextPage(coroutineScope: CoroutineScope) = goToNextPage(scope = coroutineScope, instantResetImage = resetImageOnChange)

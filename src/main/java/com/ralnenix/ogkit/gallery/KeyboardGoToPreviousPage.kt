package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

/**
 * Keyboard interaction "Go to previous page"
 */
internal suspend fun PagerState.keyboardGoToPreviousPage(coroutineScope: CoroutineScope) = goToPreviousPage(scope = coroutineScope, instantResetImage = resetImageOnChange)

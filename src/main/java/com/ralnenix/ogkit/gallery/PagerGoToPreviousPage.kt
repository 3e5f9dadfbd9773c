package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

/**
 * Pager interaction "Go to previous page"
 */
internal suspend fun CoroutineScope.pagerGoToPreviousPage(pagerState: PagerState) = pagerState.goToPreviousPage(scope = this, instantResetImage = pagerState.resetImageOnChange)

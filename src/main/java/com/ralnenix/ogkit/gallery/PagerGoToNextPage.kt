package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope

/**
 * Pager interaction "Go to next page"
 */
internal suspend fun CoroutineScope.pagerGoToNextPage(pagerState: PagerState) = pagerState.goToNextPage(scope = this, instantResetImage = pagerState.resetImageOnChange)

/*
 * Turns a PagerState and a CoroutineScope into a no-argument action that launches a page move on
 * the scope and reports whether it started one. Cases 0 and 1 are the keyboard next and previous
 * moves and always return true. Case 2 and every other classId move back or forward only when
 * hasPreviousPage or hasNextPage reports a page there; otherwise they return false and launch
 * nothing.
 */
package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared body for several pager actions; classId selects which one runs.
public /* synthetic */ class `GalleryPagerKt$$ExternalSyntheticLambda0`(
    val state: PagerState,
    val scope: CoroutineScope,
    val classId: Int
) : Function0<Boolean> {
    /**
     * Builds the same object with the scope given first; only the order of the arguments differs.
     */
    constructor(scope: CoroutineScope, state: PagerState, classId: Int) : this(state, scope, classId)

    public override fun invoke(): Boolean =
        when (classId) {
            0 ->
                {
                    // The page change runs later on scope, not inside this call.
                    scope.launch { state.keyboardGoToNextPage(scope) }
                    true
                }
            1 ->
                {
                    scope.launch { state.keyboardGoToPreviousPage(scope) }
                    true
                }
            2 ->
                {
                    if (state.hasPreviousPage()) {
                        scope.launch { pagerGoToPreviousPage(state) }
                        true
                    } else {
                        false
                    }
                }
            else ->
                {
                    if (state.hasNextPage()) {
                        scope.launch { pagerGoToNextPage(state) }
                        true
                    } else {
                        false
                    }
                }
        }
}

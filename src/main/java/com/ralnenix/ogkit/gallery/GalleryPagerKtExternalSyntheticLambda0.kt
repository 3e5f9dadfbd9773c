package com.ralnenix.ogkit.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

// Shared body for several pager actions; classId selects which one runs.
public /* synthetic */ class `GalleryPagerKt$$ExternalSyntheticLambda0`(
    val state: PagerState,
    val scope: CoroutineScope,
    val classId: Int
) : Function0<Boolean> {
    /**
     * Takes scope before state for callers that hold them in that order; both constructors store
     * the same fields.
     */
    constructor(scope: CoroutineScope, state: PagerState, classId: Int) : this(state, scope, classId)

    /**
     * Returns whether the action was taken. Cases 0 and 1 always report true once the coroutine is
     * queued, without waiting for it to finish.
     */
    public override fun invoke(): Boolean =
        when (classId) {
            0 ->
                {
                    // The mask 3 keeps the default context and start mode, so the page change runs
                    // later on scope, not inside this call.
                    JobKt.`launch$default`(scope, null, null, `GalleryPagerKt$createCustomActions$1$1$1`(state, null), 3)
                    true
                }
            1 ->
                {
                    JobKt.`launch$default`(scope, null, null, `GalleryPagerKt$createCustomActions$1$2$1`(state, null), 3)
                    true
                }
            2 ->
                {
                    // With no previous page, nothing is launched and false tells the caller the
                    // action did not apply.
                    if (state.hasPreviousPage()) {
                        JobKt.`launch$default`(scope, null, null, `GalleryPagerKt$addPagerActions$1$1`(state, null), 3)
                        true
                    } else {
                        false
                    }
                }
            else ->
                {
                    // Every classId other than 0, 1 and 2 lands here, so an unexpected id acts as
                    // "next page".
                    if (state.hasNextPage()) {
                        JobKt.`launch$default`(scope, null, null, `GalleryPagerKt$addPagerActions$2$1`(state, null), 3)
                        true
                    } else {
                        false
                    }
                }
        }
}

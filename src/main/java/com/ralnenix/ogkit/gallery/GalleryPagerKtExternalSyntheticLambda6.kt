package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public /* synthetic */ class `GalleryPagerKt$$ExternalSyntheticLambda6` private constructor(
    val classId: Int,
    val index: Int,
    val data: Any?,
    val flag: Boolean,
) : Function0<Any> {
    /**
     * This form fixes classId 0 and produces a fresh PagerState.
     */
    constructor(
        index: Int,
        pages: List<Any?>,
        flag: Boolean,
    ) : this(0, index, pages, flag)

    /**
     * This form fixes classId 1 and produces a Boolean state for one indicator position.
     */
    constructor(
        index: Int,
        flag: Boolean,
        state: MutableState<Int?>,
    ) : this(1, index, state, flag)

    /**
     * data holds the page list for case 0 and a MutableState for case 1. The cast fails if the
     * wrong constructor was used.
     */
    public override fun invoke(): Any =
        when (classId) {
            0 ->
                {
                    PagerState(
                        index,
                        data as List<Any?>,
                        flag,
                    )
                }
            else ->
                {
                    // A missing index counts as -1, so no page matches it.
                    val currentIndicatorIndex = (data as MutableState<Int?>).value ?: -1
                    // The result is true only when this index is the selected one and flag is set.
                    // With index 2, selection 2 and flag true it is true; with flag false it is
                    // always false.
                    mutableStateOf(
                        index == currentIndicatorIndex && flag,
                    )
                }
        }
}

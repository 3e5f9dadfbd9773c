package ua.caldarel.lazygrid

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

import kotlin.jvm.internal.Lambda

// The key lambda is not kept; this interval reports no key.
class LazyGridInterval(
    key: LazyGridItemLambda,
    span: Function2<*, *, *>,
    override val type: LazyGridItemTypeLambda,
    val item: ComposableLambdaImpl,
) : LazyLayoutIntervalContent.Interval {
    val span: Lambda<*> = span as Lambda<*>

    /**
     * Always null, so the layout generates keys by index for this interval.
     */
    override val key: ((index: Int) -> Any)?
        get() {
            return null
        }
}

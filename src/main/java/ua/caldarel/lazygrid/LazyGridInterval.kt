package ua.caldarel.lazygrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

// The key lambda is kept and reported as this interval's key.
@OptIn(ExperimentalFoundationApi::class)
class LazyGridInterval(
    key: ((index: Int) -> Any)?,
    val span: LazyGridItemSpanScope.(Int) -> GridItemSpan,
    override val type: (index: Int) -> Any?,
    val item: @Composable LazyGridItemScope.(Int) -> Unit,
) : LazyLayoutIntervalContent.Interval {

    /**
     * The supplied key lambda; when null, the layout generates keys by index for this interval.
     */
    override val key: ((index: Int) -> Any)? = key
}

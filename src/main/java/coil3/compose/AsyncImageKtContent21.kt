package coil3.compose

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.collections.emptyMap

/**
 * The classId argument chooses a branch in measure; INSTANCE and INSTANCE1 are the shared
 * instances for 0 and 1.
 */
class AsyncImageKtContent21(val classId: Int) : MeasurePolicy {

    // Both variants size the layout to the minimum of the incoming constraints.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        when (classId) {
            0 -> {
                // The layout does not measure its children; it takes the smallest allowed size, so
                // with constraints of 0..300 wide it is 0 wide.
                val width = constraints.minWidth
                val height = constraints.minHeight
                // No alignment lines are reported, since an empty map is passed; nothing is placed.
                return layout(width, height, emptyMap()) {}
            }
            else -> {
                val width = constraints.minWidth
                val height = constraints.minHeight
                return layout(width, height, emptyMap()) {}
            }
        }
    }

    /**
     * Shared instances let callers reuse one policy instead of creating a new one on every
     * measure.
     */
    companion object {
        @JvmField
        val INSTANCE = AsyncImageKtContent21(0)

        @JvmField
        val INSTANCE1 = AsyncImageKtContent21(1)
    }
}

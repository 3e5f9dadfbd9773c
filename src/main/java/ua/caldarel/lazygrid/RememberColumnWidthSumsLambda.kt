/*
 * Acts as a two-argument function whose role is fixed by classId, with the two fields reused to
 * hold each role's inputs. Role 0 takes a Density and Constraints and returns the sizes and start
 * offsets of two grid slots; GridSlotCache keeps one of these. Role 1 takes schedule info and data
 * and returns a PreparedSchedule.
 */
package ua.caldarel.lazygrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.urbanairship.automation.engine.AutomationPreparer
import com.urbanairship.automation.engine.PreparedSchedule
import com.urbanairship.automation.engine.PreparedScheduleData
import com.urbanairship.automation.engine.PreparedScheduleInfo
import com.urbanairship.automation.limits.`FrequencyLimitManager$getFrequencyChecker$2$frequencyChecker$1`

import kotlin.jvm.internal.Lambda

// classId 0 splits the parent's width into two grid slots; classId 1 builds a prepared schedule.
class RememberColumnWidthSumsLambda private constructor(
    val classId: Int,
    val contentPadding: Any,
    val horizontalArrangement: Any,

    ) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * columns is not stored; invoke always makes two slots.
     */
    constructor(
        contentPadding: PaddingValuesImpl,
        columns: GridCells.Fixed,
        horizontalArrangement: Arrangement.Horizontal,
    ) : this(
        classId = 0,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
    )

    /**
     * Role 1 reuses the fields: the preparer goes in contentPadding and the frequency checker in
     * horizontalArrangement.
     */
    constructor(
        preparer: AutomationPreparer,
        frequencyChecker: `FrequencyLimitManager$getFrequencyChecker$2$frequencyChecker$1`,
    ) : this(
        classId = 1,
        contentPadding = preparer,
        horizontalArrangement = frequencyChecker,
    )

    /**
     * p1 and p2 are cast to the types of the current role, so wrong argument types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (this.classId) {
            0 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints

                // An unbounded width cannot be split, so this throws IllegalArgumentException.
                require(constraints.maxWidth != Constraints.Infinity) {
                    "LazyVerticalGrid's" + " width should be bound by parent."
                }

                // For PaddingValuesImpl, start plus end is the same sum in either direction, so
                // fixing Ltr does not change the total.
                val layoutDirection = LayoutDirection.Ltr
                val padding = contentPadding as PaddingValuesImpl

                val horizontalContentPadding = padding.calculateStartPadding(layoutDirection) +
                        padding.calculateEndPadding(layoutDirection)

                val arrangement = horizontalArrangement as Arrangement.Horizontal
                with(density) {
                    val availableSize = constraints.maxWidth - horizontalContentPadding.roundToPx()
                    val slotSizes = arrangement.spacing
                    // Subtracts one spacing, the single gap between two slots.
                    val gridWidth = availableSize - slotSizes.roundToPx()
                    // Example: maxWidth 1001 px, padding 64 px and spacing 16 px give
                    // availableSize 937 and gridWidth 921, so this is 460 with a remainder of 1.
                    val slotsPerColumn = gridWidth / 2
                    val remainingSlots = gridWidth % 2

                    // Extra pixels go to the lowest indices; the example gives sizes [461, 460].
                    val sizes = IntArray(2) { index ->
                        slotsPerColumn + if (index < remainingSlots) 1 else 0
                    }
                    val positions = IntArray(sizes.size)
                    with(arrangement) {
                        // Fills in each slot's start offset; with spacedBy 16 px the example gives
                        // [0, 477].
                        arrange(availableSize, sizes, LayoutDirection.Ltr, positions)
                    }
                    LazyGridSlots(sizes, positions)
                }
            }

            else -> PreparedSchedule(
                p1 as PreparedScheduleInfo,
                p2 as PreparedScheduleData,
                horizontalArrangement as `FrequencyLimitManager$getFrequencyChecker$2$frequencyChecker$1`,
            )
        }
    }
}

/*
 * Keeps every argument of one LazyVerticalGrid call so the composition can call it again with the
 * same values. It is a two-argument function, matching Function2, and invoke forwards the stored
 * arguments along with the composer it receives.
 */
package ua.caldarel.lazygrid

import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.BundleKt

import kotlin.jvm.internal.Lambda

// Calls LazyVerticalGrid again with the captured arguments when its group is recomposed.
class LazyVerticalGridLambda(
    val columns: GridCells.Fixed,
    val modifier: Modifier,
    val state: LazyGridState,
    val contentPadding: PaddingValuesImpl,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val flingBehavior: DefaultFlingBehavior,
    val userScrollEnabled: Boolean,
    val content: Function1<*, *>,
    changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed argument is not forwarded; the flags come from updateChangedFlags applied to a
     * fixed value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        BundleKt.LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, AnchoredGroupPath.updateChangedFlags(1575937))
    }
}

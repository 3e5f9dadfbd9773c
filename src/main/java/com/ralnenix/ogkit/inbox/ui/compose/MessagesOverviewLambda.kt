/*
 * Holds the arguments and change flags of an earlier composable call so that call can be repeated
 * with a fresh Composer. invoke switches on classId and casts the seven untyped slots to the
 * parameters of one of five targets: MessagesScreen (0), DimensionsContent (1), ChipsRow (2),
 * StoreFinderContent (3) or Map (any other value). A slot that does not hold the type its branch
 * expects throws ClassCastException at the cast.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import android.location.Location

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle

import coil3.decode.DecodeUtils

import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.VariantSelectionSheetKt
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderScreenKt
import com.ralnenix.blossom.storefinder.ui.overview.components.MapKt
import com.ralnenix.ogkit.inbox.ui.InboxOverviewContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Restart lambda of several composables; [classId] selects which composable is called again.
class MessagesOverviewLambda private constructor(
    @JvmField val classId: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Function1<*, *>,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Parameters arg3 and arg2 are swapped in position but forwarded by name, so each lands in the
     * field of the same name; the caller supplies classId.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg3: Any?,
        arg2: Function1<*, *>,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        changed: Int,
        classId: Int,
    ) : this(classId, arg0, arg1, arg2, arg3, arg4, arg5, arg6, changed)

    /**
     * Same field mapping as the primary constructor, but arg4 and arg5 are typed as functions, as
     * branch 0 and the Map branch read them.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Function1<*, *>,
        arg3: Any?,
        arg4: Function<*>,
        arg5: Function<*>,
        arg6: Any?,
        changed: Int,
        classId: Int,
    ) : this(classId, arg0, arg1, arg2, arg3, arg4, arg5, arg6, changed)

    /**
     * Always yields classId 2 for ChipsRow; text, modifier and style fill arg4 to arg6, and the
     * second parameter lands in arg2, which ChipsRow receives second.
     */
    constructor(
        list: List<*>,
        arg2: Function1<*, *>,
        arg1: Function1<*, *>,
        arg3: Function1<*, *>,
        text: String,
        modifier: Modifier,
        style: TextStyle,
        changed: Int,
    ) : this(2, list, arg1, arg2, arg3, text, modifier, style, changed)

    /**
     * The flags argument is not read; every branch instead passes the stored changed value with
     * bit 0 set, run through updateChangedFlags, as the callee's change flags.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Branches 1 and 3 hand arg3 to the callee before arg2, so the slot order differs from the
        // parameter order.
        when (classId) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val function = arg5 as Function3<*, *, *, *>
                val values = arg6 as PaddingValues
                DecodeUtils.MessagesScreen(
                    arg0 as CatalogScope,
                    arg1 as InboxOverviewContract.State,
                    arg2,
                    arg3 as Function0<*>,
                    arg4 as Function0<*>,
                    function,
                    values,
                    composer,
                    updateChangedFlags,
                )
            }

            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                VariantSelectionSheetKt.DimensionsContent(
                    arg0 as ProductDimensions.Content,
                    arg1 as ProductDimensions.Config.Style,
                    arg3 as ProductDimensions.ProductDimension.VariantLink,
                    arg2,
                    arg4 as String,
                    arg5 as Function1<*, *>,
                    arg6 as Modifier,
                    composer,
                    updateChangedFlags,
                )
            }

            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val list = arg0 as List<*>
                val modifier = arg5 as Modifier
                val style = arg6 as TextStyle
                // list, arg2 and arg1 go in the same order as the third constructor's parameters
                // list, arg2, arg1.
                VariantSelectionSheetKt.ChipsRow(
                    list,
                    arg2,
                    arg1 as Function1<*, *>,
                    arg3 as Function1<*, *>,
                    arg4 as String,
                    modifier,
                    style,
                    composer,
                    updateChangedFlags,
                )
            }

            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                StoreFinderScreenKt.StoreFinderContent(
                    arg0 as StoreFinderContract.State.Success,
                    arg1 as SearchBarState,
                    arg3 as CameraPositionState,
                    arg2,
                    arg4 as Function1<*, *>,
                    arg5 as FocusRequester,
                    arg6 as FocusRequester,
                    composer,
                    updateChangedFlags,
                )
            }

            else -> {
                // Reached for classId 4 and for any other value outside 0 to 3, so an unknown id
                // still ends up here and fails only if a cast does.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                MapKt.Map(
                    arg0 as List<*>,
                    arg1 as Location,
                    arg2,
                    arg3 as CameraPositionState,
                    arg4 as Function1<*, *>,
                    arg5 as Function1<*, *>,
                    arg6 as FocusRequester,
                    composer,
                    updateChangedFlags,
                )
            }
        }
    }
}

/*
 * Stores up to five arguments, a changed mask and a defaults mask so that a composable can be
 * called again with the same inputs when Compose restarts its group. The two secondary
 * constructors reorder their arguments into the fields and fix classId. invoke casts each field
 * back to the type its branch expects and passes the fields in the callee's parameter order.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter

import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.blossom.storefinder.ui.overview.components.MapButton
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionScaffold
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import io.ktor.util.AddToBasketButtonFullWidth

/**
 * Re-invokes a composable that takes a defaults mask with its captured arguments when its
 * restart group recomposes; [classId] selects which composable is called.
 */
class RecomposeWithDefaultsLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
    private val default: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes classId 3 and stores sheetContent in fourth and content in fifth; branch 3 swaps them
     * back so BlossomModalBottomSheet receives content before sheetContent.
     */
    constructor(
        text: String,
        action: Function0<*>,
        alignment: BiasAlignment,
        content: Function2<*, *, *>,
        sheetContent: ComposableLambdaImpl,
        changed: Int,
        default: Int
    ) : this(text, action, alignment, sheetContent, content, changed, default, 3)

    /**
     * Fixes classId 4 and stores modifier in second and onSelect in third; the else branch reads
     * them as first, third, fourth, second, fifth to restore the order tenants, onSelect, content,
     * modifier, disclaimer.
     */
    constructor(
        tenants: List<*>,
        onSelect: Function1<*, *>,
        content: ComposableLambdaImpl,
        modifier: Modifier,
        disclaimer: Disclaimer,
        changed: Int,
        default: Int
    ) : this(tenants, modifier, onSelect, content, disclaimer, changed, default, 4)

    /**
     * Casts to generic types are unchecked, so each classId must be paired with arguments of the
     * types its branch expects; a field of the wrong class fails with ClassCastException when the
     * group restarts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            0 -> {
                // Bit 0 is set on the stored changed mask so the re-run call counts as forced, and
                // updateChangedFlags adapts the mask before it is passed on; default goes through
                // unchanged, so the same parameters fall back to their defaults again.
                val updatedFlags = updateChangedFlags(changed or 1)
                // Re-runs ErrorHandling with the scope, the Either result, the reload callback and
                // two composable lambdas.
                ErrorHandling(
                    first as CatalogScope,
                    second as Either<*, *>,
                    third as (Boolean) -> Unit,
                    fourth as ComposableLambdaImpl,
                    fifth as ComposableLambdaImpl,
                    composer,
                    updatedFlags,
                    default
                )
            }

            1 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                AddToBasketButtonFullWidth(
                    first as CatalogScope,
                    second as AddToBasketButton.Content,
                    third as (Any?) -> Unit,
                    fourth as (Any?) -> Unit,
                    fifth as Modifier,
                    composer,
                    updatedFlags,
                    default
                )
            }

            2 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                MapButton(
                    first as Painter,
                    second as () -> Unit,
                    third as String,
                    fourth as String,
                    fifth as FocusRequester,
                    composer,
                    updatedFlags,
                    default
                )
            }

            3 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                BlossomModalBottomSheet(
                    first as String,
                    second as () -> Unit,
                    third as BiasAlignment,
                    fifth as Function2<Composer, Int, Unit>,
                    fourth as ComposableLambdaImpl,
                    composer,
                    updatedFlags,
                    default
                )
            }

            else -> {
                // Any classId other than 0 to 3 lands here, not only 4.
                val updatedFlags = updateChangedFlags(changed or 1)
                TenantSelectionScaffold(
                    first as List<*>,
                    third as (Any?) -> Unit,
                    fourth as ComposableLambdaImpl,
                    second as Modifier,
                    fifth as Disclaimer,
                    composer,
                    updatedFlags,
                    default
                )
            }
        }
    }
}

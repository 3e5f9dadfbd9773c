/*
 * Packages a call to one of four functions that take a Composer as a function value over a
 * Composer and an Int. A constructor stores up to seven arguments in untyped fields, along with
 * two flag words and a classId. When the value is called, invoke switches on classId, casts the
 * fields back to the chosen target's parameter types and forwards them with the composer. Each
 * branch maps fields to parameters in its own order, so a caller must fill the fields in the order
 * that its classId's branch reads them.
 */
package coil3.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.internal.AsyncImageState
import coil3.compose.internal.UtilsKtExternalSyntheticLambda1
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.GameKt
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.google.common.base.Strings
import kotlin.ResultKt

class AsyncImageKtExternalSyntheticLambda0 : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each pick one target, and every other value falls
     * through to the TopAppBar call.
     */
    val classId: Int
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val changed: Int
    /**
     * Second flag word. Only branch 0 passes it through updateChangedFlags; the other branches
     * forward it unchanged.
     */
    val extraFlags: Int

    /**
     * Stores the scope in first and the third parameter in third, which is where branches 2 and 3
     * read them. Here seventh is typed as Function3.
     */
    constructor(
        scope: CatalogScope?,
        third: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Function3<*, *, *, *>?,
        changed: Int,
        extraFlags: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.first = scope
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changed = changed
        this.extraFlags = extraFlags
    }

    /**
     * Positional form: each parameter goes to the field of the same name, and fourth and fifth are
     * typed as functions, as branches 0 and 1 read them.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>?,
        fifth: Function<*>?,
        sixth: Any?,
        seventh: Any?,
        changed: Int,
        extraFlags: Int,
        classId: Int,
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changed = changed
        this.extraFlags = extraFlags
    }

    override fun invoke(composer: Composer, invocationFlags: Int) {
        when (classId) {
            0 -> {
                // Using changed or 1 sets bit 0 before the value goes through updateChangedFlags;
                // for example, changed = 4 becomes 5.
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val updatedExtraFlags = AnchoredGroupPath.updateChangedFlags(extraFlags)
                AsyncImageKt.AsyncImage_76YX9Dk(first as AsyncImageState?, second as String?, third as Modifier?, fourth as Function1<*, *>?, fifth as UtilsKtExternalSyntheticLambda1?, sixth as Alignment?, seventh as ContentScale?, composer, updatedFlags, updatedExtraFlags)
            }
            1 -> {
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                GameKt.DefaultGameScreen(first as Campaign.Game?, second as Function0<*>?, third as Function3<*, *, *, *>?, fourth as Function3<*, *, *, *>?, fifth as Function3<*, *, *, *>?, sixth as Function3<*, *, *, *>?, seventh as ComposableLambdaImpl?, composer, updatedFlags, extraFlags)
            }
            2 -> {
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // Here third is passed before second, so the illustration type must sit in third
                // and the title string in second.
                Strings.InboxInfoScreen(first as CatalogScope?, third as InboxInfoIllustrationType?, second as String?, fourth as String?, fifth as ButtonData?, sixth as PaddingValues?, seventh as Function3<*, *, *, *>?, composer, updatedFlags, extraFlags)
            }
            else -> {
                // Reached for any classId other than 0, 1 or 2. Like branch 2, it reads third
                // ahead of second.
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                ResultKt.TopAppBar(first as CatalogScope?, third as Modifier?, second as TopAppBarTitle?, fourth as Arrangement.Horizontal?, fifth as ComposableLambdaImpl?, sixth as List<*>?, seventh as ComposableLambdaImpl?, composer, updatedFlags, extraFlags)
            }
        }
    }
}

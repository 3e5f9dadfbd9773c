/*
 * Two argument holders, each repeating one composable call with the Composer it is given: one
 * calls PlaceholderImage and the other calls SlideShow. Neither keeps any state beyond its
 * constructor values.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class CoilUtilsKtLambda2(
    val modifier: Modifier?,
    val placeholder: Painter,
    val placeholderBackground: Color,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Bit 0 is forced on in the stored changed mask before updateChangedFlags, so 0 becomes 1
        // and 5 stays 5. SlideShowLambda below does the same.
        PlaceholderImage(
            modifier,
            placeholder,
            placeholderBackground,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

/**
 * items is a star-projected List, so a list of any element type passes through to SlideShow.
 */
class SlideShowLambda(
    val items: List<*>,
    val modifier: Modifier,
    val interval: Long,
    val initialIndex: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        SlideShow(
            items,
            modifier,
            interval,
            initialIndex,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

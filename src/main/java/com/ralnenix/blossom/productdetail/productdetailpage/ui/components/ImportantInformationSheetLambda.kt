/*
 * Renders ImportantInformationSheetContent for the held ImportantInformation as a Compose content
 * lambda whose () -> Unit argument goes unused.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.ImportantInformation

internal class ImportantInformationSheetLambda(
    private val importantInformation: ImportantInformation,
) : Function3<() -> Unit, Composer?, Int, Unit> {
    override fun invoke(it: () -> Unit, composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImportantInformationSheetContent(importantInformation, composer, 0)
        }
    }
}

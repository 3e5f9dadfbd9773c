/*
 * Wraps one ImportantInformation as a composable lambda that draws ImportantInformationContent,
 * whereas ImportantInformationSheetLambda draws the sheet form of the same type; rendering is
 * skipped under the same mask-3 rule.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.ImportantInformation

internal class ProductInformationImportantLambda(
    private val information: ImportantInformation,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImportantInformationContent(information, composer, 0)
        }
    }
}

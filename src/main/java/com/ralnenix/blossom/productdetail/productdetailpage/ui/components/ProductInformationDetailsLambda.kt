/*
 * Wraps product Content as a composable lambda that renders only its details through
 * DetailsContent, skipping when the changed bits and the composer permit it.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Content

internal class ProductInformationDetailsLambda(
    private val productInformation: Content,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only details is forwarded; other Content fields are unused.
            DetailsContent(productInformation.details, composer, 0)
        }
    }
}

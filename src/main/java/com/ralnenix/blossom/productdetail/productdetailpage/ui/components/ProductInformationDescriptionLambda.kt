/*
 * Wraps product Content and an optional event callback as a composable lambda that draws
 * DescriptionContent from the Content's description, passing the callback through unchanged even
 * when it is null.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Content

internal class ProductInformationDescriptionLambda(private val productInformation: Content, private val onEvent: ((ProductDetailContract.ProductDetailPageEvents) -> Unit)?) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The callee gets changed flags reset to 0.
            DescriptionContent(productInformation.description, onEvent, composer, 0)
        }
    }
}

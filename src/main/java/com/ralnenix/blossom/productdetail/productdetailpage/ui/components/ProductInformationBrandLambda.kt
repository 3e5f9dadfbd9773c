/*
 * Wraps one Brand as a composable lambda that draws BrandContent with fresh changed flags of 0.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Brand

internal class ProductInformationBrandLambda(
    private val brand: Brand,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            BrandContent(brand, composer, 0)
        }
    }
}

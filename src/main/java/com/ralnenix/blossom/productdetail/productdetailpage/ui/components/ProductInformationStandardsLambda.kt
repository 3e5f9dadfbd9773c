/*
 * Wraps ArticleStandards as a composable lambda that draws ArticleStandardsContent with changed 0,
 * unless the low two changed bits equal 2 and the composer is skipping, in which case the group is
 * skipped.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards

internal class ProductInformationStandardsLambda(
    private val standards: ArticleStandards,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            ArticleStandardsContent(standards, composer, 0)
        }
    }
}

package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer

internal class ProductInfoComponentContentLambda(
    private val content: Function2<Composer?, Int, Unit>,
) : Function2<Composer?, Int, Unit> {
    /**
     * The mask 3 keeps the two lowest flag bits; a value of 2 means unchanged, so only then may
     * the call skip.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The wrapped content always receives 0 as its flags.
            content(composer, 0)
        }
    }
}

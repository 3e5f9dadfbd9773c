/*
 * Builds the push promotion layer from localized strings and a fixed icon array resource, pairing
 * each USP text with the icon at the same position.
 */
package com.ralnenix.blossom.push

import android.content.Context
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.CustomViewData
import com.ralnenix.ogkit.push.ui.pushoptin.Usp
import com.ralnenix.ogkit.push.ui.pushoptin.UspIconSource
import com.ralnenix.ogkit.onboarding.elements.asList
import de.heine.mobile.R

class StaticPromotionLayerDataRepository(private val context: Context, private val l10n: OGL10n) :
    CustomPromotionLayerDataRepository {
    override fun getCustomViewData(): CustomViewData {
        val optInTitle = getString("pushPromotion.optIn.title")
        val uspList = getString("pushPromotion.uspList")
            .asList()

        val iconArray =
            context.resources
                .obtainTypedArray(R.array.push_promotion_usp_icons)
        // A slot that holds no resource yields id 0.
        val icons = (0 until iconArray.length()).map { index ->
            iconArray.getResourceId(index, 0)
        }.toList()
        // The TypedArray must be recycled once read; the ids are already copied into icons.
        iconArray.recycle()

        // zip stops at the shorter list, so 3 texts and 2 icons give 2 USPs.
        return CustomViewData(optInTitle, uspList.zip(icons).map {
            Usp(it.first, UspIconSource.StaticIcon(it.second))
        })
    }
}

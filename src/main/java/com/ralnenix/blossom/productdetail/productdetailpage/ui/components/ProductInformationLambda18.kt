/*
 * Dispatches on classId to re-render one ImportantInformation through an untyped two-argument
 * signature: 0 draws ImportantInformationContent and any other value draws
 * ImportantInformationSheetContent.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation.ImportantInformation

internal class ProductInformationLambda18(
    private val information: ImportantInformation,
    private val classId: Int
) : Function2<Any?,Any?,Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // A non-null p1 that is not a Composer throws ClassCastException; p2 is never read.
        val composer = p1 as Composer?
        return when (classId) {
            0 -> run {
                ImportantInformationContent(information, composer, updateChangedFlags(1))
                Unit
            }

            else -> run {
                ImportantInformationSheetContent(information, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}

/*
 * Holds a callback and modifier so a composable can be called again later. Invoking it calls
 * Customer when classId is 0 and CloseButton for any other value. It passes a constant through
 * AnchoredGroupPath.updateChangedFlags and ignores the changed argument.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.CloseButton

// Restarts either the account customer entry (classId 0) or the gallery close button.
class AccountScreenLambda10(
	val onClick: () -> Unit,
	val modifier: Modifier,
	changed: Int,
	val classId: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		when (classId) {
			0 -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
				Customer(onClick, modifier, composer, updateChangedFlags)
			}
			else -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
				CloseButton(onClick, modifier, composer, updateChangedFlags)
			}
		}
	}
}

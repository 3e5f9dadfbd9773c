/*
 * Captures a scope, a click callback and a modifier so a composable can be called again later.
 * Which public constructor is used sets classId, and classId picks LoginButton (0) or
 * EmptyProductReviews (1).
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.EmptyProductReviews
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Restarts either the login button (classId 0) or the empty product reviews view.
class AccountScreenLambda11 private constructor(
	val classId: Int,
	val scope: CatalogScope,
	val onClick: () -> Unit,
	val modifier: Modifier,
	val changed: Int,
) : (Composer, Int) -> Unit {

	/**
	 * Taking modifier before onClick selects EmptyProductReviews, and the sibling with the order
	 * swapped selects LoginButton, so reordering arguments changes what is drawn.
	 */
	constructor(scope: CatalogScope, modifier: Modifier, onClick: () -> Unit, changed: Int) :
		this(1, scope, onClick, modifier, changed)

	constructor(scope: CatalogScope, onClick: () -> Unit, modifier: Modifier, changed: Int) :
		this(0, scope, onClick, modifier, changed)

	/**
	 * Builds the flags from the changed value stored at construction; the changed parameter passed
	 * here is not read.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		when (classId) {
			0 -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
				LoginButton(updateChangedFlags, composer, modifier, scope, onClick)
			}
			else -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
				EmptyProductReviews(updateChangedFlags, composer, modifier, scope, onClick)
			}
		}
	}
}

/*
 * Captures app bar arguments for a later restart, drawing AccountAppBar when classId is 0 and the
 * web dialog TopAppBar otherwise. Both branches get the same arguments and the same constant flag
 * value.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import com.ralnenix.blossom.web.dialog.TopAppBar
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Restarts either the account app bar (classId 0) or the web dialog top app bar.
class AccountScreenLambda9 private constructor(
	val classId: Int,
	val scope: CatalogScope,
	val appBarTitle: String,
	val isStartDestination: Boolean,
	val navigateBack: () -> Unit,
) : (Composer, Int) -> Unit {

	/**
	 * Argument order selects the branch: appBarTitle first gives AccountAppBar, while
	 * isStartDestination first gives TopAppBar. In both constructors the changed argument is
	 * accepted but not stored.
	 */
	constructor(
		scope: CatalogScope,
		appBarTitle: String,
		isStartDestination: Boolean,
		navigateBack: () -> Unit,
		changed: Int,
	) : this(0, scope, appBarTitle, isStartDestination, navigateBack)

	constructor(
		scope: CatalogScope,
		isStartDestination: Boolean,
		appBarTitle: String,
		navigateBack: () -> Unit,
		changed: Int,
	) : this(1, scope, appBarTitle, isStartDestination, navigateBack)

	override fun invoke(composer: Composer, changed: Int) {
		when (classId) {
			0 -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9)
				AccountAppBar(updateChangedFlags, composer, scope, appBarTitle, navigateBack, isStartDestination)
			}
			else -> {
				val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9)
				TopAppBar(updateChangedFlags, composer, scope, appBarTitle, navigateBack, isStartDestination)
			}
		}
	}
}

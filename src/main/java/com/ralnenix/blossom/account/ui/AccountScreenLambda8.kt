/*
 * Stores everything NavigationEntriesList needs so the list can be recomposed later. Invoking it
 * passes the stored scope, entry, flags and callbacks in the same order, with a constant changed
 * value instead of the one supplied.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.ogkit.ui.catalog.CatalogScope

class AccountScreenLambda8(
	val scope: CatalogScope,
	val uiServiceEntry: UIServiceEntry,
	val logInOutEnabled: Boolean,
	val compactListItems: Boolean,
	val navigate: () -> Unit,
	val onLogoutClicked: () -> Unit,
	val onAccountDeletionLinkClicked: (String) -> Unit,
	val onAccountDeletionInformationClicked: () -> Unit,
	changed: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9)
		NavigationEntriesList(
			scope,
			uiServiceEntry,
			logInOutEnabled,
			compactListItems,
			navigate,
			onLogoutClicked,
			onAccountDeletionLinkClicked,
			onAccountDeletionInformationClicked,
			composer,
			updateChangedFlags
		)
	}
}

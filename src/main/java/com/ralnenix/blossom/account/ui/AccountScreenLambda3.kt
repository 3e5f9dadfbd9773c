/*
 * Maps classId to an account view model event: 0 sends LoginClicked, 1 sends AccountClicked and
 * any other value sends BackPressed.
 */
package com.ralnenix.blossom.account.ui

class AccountScreenLambda3(val vm: AccountViewModel, val classId: Int) : () -> Unit {
	override fun invoke() {
		when (classId) {
			0 -> vm.onEvent(AccountContract.Event.LoginClicked)
			1 -> vm.onEvent(AccountContract.Event.AccountClicked)
			else -> vm.onEvent(AccountContract.Event.BackPressed)
		}
	}
}

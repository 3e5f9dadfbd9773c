/*
 * Announces login and logout changes through the accessibility announcer once post-creation runs.
 * It collects the dispatcher's login flow in the injected scope until that scope is cancelled.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class AnnounceLoginState(
	private val coroutineScope: CoroutineScope,
	private val userDispatcher: UserDispatcher,
	private val accessibilityAnnouncer: AccessibilityAnnouncer,
	private val l10n: OGL10n
) : PostCreate {
	override fun onPostCreate() {
		coroutineScope.launch {
			// Skip the initial state so only actual login/logout changes are announced
			userDispatcher.login.drop(1).collect { login ->
				if (login) {
					// A true value resolves the login message key, and false resolves the logout
					// key. The text is resolved at the time of each announcement.
					accessibilityAnnouncer.announceForAccessibility(
						l10n.resolve("login.successful.accessibility")
					)
				} else {
					accessibilityAnnouncer.announceForAccessibility(
						l10n.resolve("logout.successful.accessibility")
					)
				}
			}
		}
	}
}

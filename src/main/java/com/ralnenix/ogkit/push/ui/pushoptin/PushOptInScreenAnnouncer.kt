/*
 * Speaks the localized text for the "general.overlay" key through the view's accessibility
 * announcement.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.view.View
import com.ralnenix.appkit.l10n.OGL10n

internal class PushOptInScreenAnnouncer(private val view: View, private val l10n: OGL10n) {
    fun announce() {
        view.announceForAccessibility(l10n.resolve("general.overlay"))
    }
}

package com.ralnenix.ogkit.tenantselection

import android.view.View
import com.ralnenix.appkit.l10n.OGL10n
import kotlin.getCountrySelection
import kotlin.getTitle3

/**
 * Reads the title and passes it to accessibility services. It must run as a coroutine.
 */
internal suspend fun AnnounceTitle(view: View, l10n: OGL10n) {
    getCountrySelection(l10n)
    getTitle3().let {
        view.announceForAccessibility(it)
    }
}

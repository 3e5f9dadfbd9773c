/*
 * Reads the localized dialog title aloud through the view's accessibility announcement.
 */
package com.ralnenix.ogkit.tenantselection

import android.view.View
import com.ralnenix.appkit.l10n.OGL10n

internal suspend fun AnnounceTitle(view: View, l10n: OGL10n) {
    l10n.resolve("countrySelection.title3").let {
        view.announceForAccessibility(it)
    }
}

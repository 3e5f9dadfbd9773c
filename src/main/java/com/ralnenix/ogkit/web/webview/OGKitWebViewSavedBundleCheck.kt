/*
 * Suspend helper that checks the saved web view bundle for a null value; it also takes the view
 * model.
 */
package com.ralnenix.ogkit.web.webview

import android.os.Bundle
import androidx.compose.runtime.MutableState

internal suspend fun checkSavedBundle(viewModel: OGKitWebViewViewModel, savedBundle: MutableState<Bundle?>) {
    if (savedBundle.value == null) {
        // no saved state to restore
    }
}

/*
 * Wraps a deal code and its copy callback as a ComposableProvider, so a banner host can render
 * DealsCodeReminderBanner with them.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.web.banner.ComposableProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope

class CodeReminderBannerAction(
    private val code: String,
    private val onCopyCode: (code: String) -> Unit
) : ComposableProvider() {
    @Composable
    override fun CatalogScope.Content() {
        DealsCodeReminderBanner(code, onCopyCode)
    }
}

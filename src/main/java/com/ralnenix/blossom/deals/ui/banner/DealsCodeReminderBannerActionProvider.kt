/*
 * Supplies a reminder banner that lets the user copy the most recently stored deal code. The
 * feature configuration flow is combined with page-finished shop events, so nothing is emitted
 * until both have produced a value. Each later config or finished page is evaluated again, and the
 * result is null unless the feature is enabled, the page URL matches, and the store holds a code.
 * The banner's action puts that code on the system clipboard.
 */
package com.ralnenix.blossom.deals.ui.banner

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.deals.CopyCodeBannerFeatureConfiguration
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.banner.BannerContributor
import com.ralnenix.blossom.web.banner.ComposableProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

class DealsCodeReminderBannerActionProvider(
    private val ogTracking: OGTracking,
    private val shopEvents: ShopEventDispatcher,
    private val codeDealDataStore: CodeDealDataStore,
    private val copyCodeBannerConfig: Flow<CopyCodeBannerFeatureConfiguration>,
    private val context: Context,
) : BannerContributor {
    override val banner: Flow<ComposableProvider?>
        get() = combine(
            copyCodeBannerConfig,
            shopEvents
                .shopEvents
                .filterIsInstance<ShopEvent.Finished>()
        ) { config, page ->
            if (!config.isEnabled) return@combine null

            // A null URL makes the left side null, and null != false is true, so the banner is
            // hidden. It shows only when a URL exists and matches at least one supported URL.
            if (page.url?.noneMatch(config.supportedUrls) != false) {
                return@combine null
            }

            // The store is read on every emission, so a code made available later appears on the
            // next finished page.
            val latestDealCode = getLastCode()
            if (latestDealCode != null) {
                CodeReminderBannerAction(latestDealCode) {
                    val clipboard = context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    // Copies the code captured when this banner was built, even if a newer code
                    // has been stored since.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Deal Code", latestDealCode))
                }
            } else {
                null
            }
        }

    private suspend fun getLastCode(): String? = codeDealDataStore.getLatestAvailableDealCode()
}

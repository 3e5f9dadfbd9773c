/*
 * Checks that the deals url handler turns a link its configured pattern matches into a DealsRoute
 * named by the first path segment. It returns null for a matching link without a segment, for a
 * link the pattern misses, and once the configuration is disabled. The handler reads the live
 * configuration flow, so setting a new value takes effect without building a new handler.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deals game (job D1): a deals link opens the game of the campaign its first path segment names. */
@RunWith(RobolectricTestRunner::class)
class DealsUrlHandlerTest {

    @Test
    fun theFirstPathSegmentIsTheCampaignAndALinkWithoutOneOrADisabledFeatureIsLeft() {
        val config = MutableStateFlow(DealsFeatureConfiguration(supportedUrls = listOf(UrlMatcher("regex:app://deals.*"))))
        val handler = DealsUrlHandler(config)

        assertEquals(DealsRoute("sommer"), (handler.handleUrl(emptyMap(), "app://deals/sommer/start", null) as Navigation.JetpackNavigation).route)
        // The link matches the pattern but has no path segment, so it yields no route.
        assertNull(handler.handleUrl(emptyMap(), "app://deals", null))
        assertNull(handler.handleUrl(emptyMap(), "app://other/sommer", null))

        config.value = config.value.copy(isEnabled = false)
        assertNull(handler.handleUrl(emptyMap(), "app://deals/sommer", null))
    }
}

package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push channel-id dialog (job D6): a configured link opens the dialog while the feature is on. */
@RunWith(RobolectricTestRunner::class)
class ChannelIdDialogUrlHandlerTest {

    @Test
    fun aConfiguredLinkOpensTheDialogUnlessTheFeatureIsOff() {
        val config = MutableStateFlow(AirshipChannelIdDialogFeatureConfiguration(supportedUrls = listOf(UrlMatcher("app://channelid"))))
        val handler = ChannelIdDialogUrlHandler(config)

        val navigation = handler.handleUrl(emptyMap(), "app://channelid", null) as Navigation.JetpackNavigation
        assertEquals(ChannelIdDialogRoute, navigation.route)
        assertEquals("app://channelid", navigation.url)
        assertNull(handler.handleUrl(emptyMap(), "app://other", null))

        config.value = config.value.copy(isEnabled = false)
        assertNull(handler.handleUrl(emptyMap(), "app://channelid", null))
    }
}

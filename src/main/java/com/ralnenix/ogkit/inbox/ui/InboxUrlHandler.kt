/*
 * Decides whether a URL belongs to the inbox and maps it to a navigation. It maps to a message
 * screen when a message id can be found, otherwise to the overview. It returns null when the URL
 * is not supported or the feature is off. The feature config is read from a StateFlow on each
 * call, so the latest value applies.
 */
package com.ralnenix.ogkit.inbox.ui

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * inboxNavigator is a function that is called only when a navigation is built, and again on each
 * such call.
 */
internal class InboxUrlHandler(
    private val config: StateFlow<InboxFeatureConfig>,
    private val urls: InboxUrls,
    private val inboxNavigator: () -> InboxNavigator
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, source: String?): Navigation? {
        // The value is true when the URL matches none of supportedUrls. In that case, or when the
        // feature is disabled, null is returned.
        val containsUrl = !url.anyMatch(config.value.supportedUrls)
        if (containsUrl || !config.value.isEnabled) {
            return null
        }

        val isMessageUrl = InboxUrls.isMessageUrl(url)
        val messageId = if (isMessageUrl && InboxUrls.isMessageUrl(url)) {
            runCatching {
                val uri = Uri.parse(url)
                uri.getQueryParameter("id")
            }.getOrNull()
                // urls without an 'id' query parameter are built like 'app://inbox/message/<id>'
                ?: url.removePrefix("app://inbox/message/").takeIf { it.isNotBlank() }
        } else {
            null
        }
        return when {
            // A message URL with no id falls through to the overview, with the URL kept as the
            // deepLink.
            isMessageUrl && messageId != null -> {
                inboxNavigator().getMessageNavigation(
                    messageId = messageId,
                    deepLink = url
                )
            }

            else -> {
                inboxNavigator().getOverviewNavigation(deepLink = url)
            }
        }
    }
}

package com.ralnenix.ogkit.download.ui

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * Top bar of the download screen: an app bar with an empty title.
 *
 * @property scope the scope in which the top app bar is shown
 */
internal class DownloadTopBarContent(private val scope: CatalogScope) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // The title is an empty string on purpose, so the bar shows only its default elements
            // and no text.
            TopAppBar(
                title = TopAppBarTitle.fromString(""),
            )
        }
    }
}

/**
 * Top bar showing the push notification settings title and no actions.
 *
 * @property scope the scope in which the top app bar is shown
 */
internal class PushSettingsTopBarContent(private val scope: CatalogScope) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // An empty actions list keeps the bar free of any action buttons, leaving only the
            // localized settings title.
            TopAppBar(
                title = TopAppBarTitle.fromString(OGTheme.l10n.resolve("pushNotifications.settings.title")),
                actions = emptyList(),
            )
        }
    }
}

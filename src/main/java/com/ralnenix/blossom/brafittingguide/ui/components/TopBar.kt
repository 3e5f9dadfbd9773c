/*
 * Draws an untitled OGKit top app bar with a close action on the right and, when showBackIcon is
 * true, a back navigation icon. The close action is built as an AppBarAction and turned into a
 * composable inside the actions list. The back icon is a composable lambda that draws nothing when
 * it is not requested. Tapping either control only calls the caller's onClose or onBack callback,
 * and the bar keeps no state of its own.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon

/**
 * Opt-in is needed because testTagsAsResourceId is an experimental Compose UI API and the top
 * app bar takes an experimental Material3 type.
 */
@OptIn(ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.TopBar(
    showBackIcon: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val l10n = getL10n()
    // The label is resolved from the localization key general.close each time the bar composes,
    // and the actionClose tag lets UI tests find the button.
    val closeAction =
        AppBarAction(
            icon = AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.getPainter() },
            description = LabelSource.String(getL10n().resolve("general.close")),
            null,
            testTag = "actionClose",
            onClickHandler = onClose,
        )

    // Always passed; the back icon is only drawn when requested.
    val navigationIcon: @Composable () -> Unit =
        {
            if (showBackIcon) {
                val painter =
                    LocalOGAssets.current.icons.homeAsUpIndicator.getPainter()
                TopAppBarNavigationIcon(
                    null,
                    painter = painter,
                    onClick = onBack,
                )
            }
        }

    // The action needs the CatalogScope receiver, so the wrapping lambda calls it with
    // this@TopBar.
    OGKitTopAppBar(
        title = TopAppBarTitle.Text(""),
        modifier =
            Modifier.semantics {
                // Exposes test tags such as "actionClose" as resource ids.
                testTagsAsResourceId = true
            },
        actions =
            listOf(
                { closeAction.toComposableAction().invoke(this@TopBar) },
            ),
        navigationIcon = navigationIcon
    )
}

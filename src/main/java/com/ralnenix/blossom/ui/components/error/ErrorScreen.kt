/*
 * Shows a full-screen error view inside a CatalogScope, choosing its image, title, text and button
 * label from the given ErrorType. The when expression builds an ErrorScreenData from theme
 * painters and localized keys. A screen-view tracking event is then issued. The Box draws that
 * data through ImageWithDescription, with its button wired to onRetryClick. An optional close
 * button is drawn last, which places it on top at the top end.
 */
package com.ralnenix.blossom.ui.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Declared on CatalogScope so the body can call the CatalogScope extension ImageWithDescription;
 * onCloseClicked defaults to a no-op and is reachable only when showCloseButton is true.
 */
@Composable
public fun CatalogScope.ErrorScreen(
    errorType: ErrorType,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = false,
    onCloseClicked: () -> Unit = {},
) {
    val l10n = getL10n()
    // Used as an expression, so it must cover every ErrorType value; adding a value requires its
    // own branch here before this compiles.
    val errorScreenData = when (errorType) {
        ErrorType.UPDATE -> {
            val painter = Theme.assets.errorState.appUpdate.getPainter()
            // Every branch gives the image the same test tag, so the tag locates the image but
            // does not identify the error type.
            val imageData = ImageData(painter, testTag = "tutorialImage")
            val title = l10n.resolve("error.title.update")
            val text = l10n.resolve("error.instructions.update")
            val description = Description(title, text)
            val buttonText = l10n.resolve("error.update.button")
            ErrorScreenData(imageData, description, buttonText)
        }
        ErrorType.CONNECTION -> {
            val painter = Theme.assets.errorState.noConnection.getPainter()
            val imageData = ImageData(painter, testTag = "tutorialImage")
            val title = l10n.resolve("error.title.connection")
            val text = l10n.resolve("error.instructions.connection")
            val description = Description(title, text)
            val buttonText = l10n.resolve("error.noInternet.button")
            ErrorScreenData(imageData, description, buttonText)
        }
        ErrorType.GENERIC -> {
            val painter = Theme.assets.errorState.generic.getPainter()
            val imageData = ImageData(painter, testTag = "tutorialImage")
            val title = l10n.resolve("error.generic.title")
            val text = l10n.resolve("error.generic.description")
            val description = Description(title, text)
            val buttonText = l10n.resolve("error.generic.retry")
            ErrorScreenData(imageData, description, buttonText)
        }
        ErrorType.DEVICE -> {
            // DEVICE reuses the generic illustration and differs from GENERIC only in its
            // localized title, text and button label.
            val painter = Theme.assets.errorState.generic.getPainter()
            val imageData = ImageData(painter, testTag = "tutorialImage")
            val title = l10n.resolve("error.deviceSupport.title")
            val text = l10n.resolve("error.deviceSupport.text")
            val description = Description(title, text)
            val buttonText = l10n.resolve("error.deviceSupport.button")
            ErrorScreenData(imageData, description, buttonText)
        }
    }

    // The same View.Screen.Error event is reported for all four error types, because the chosen
    // type is not passed to it.
    TrackEvent(View.Screen.Error)

    // The background is applied before the bar insets, so it fills behind the status and
    // navigation bars while the children are laid out inside them.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Theme.colors.background.background0, shape = RectangleShape)
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inside Box the nearest receiver is the BoxScope, so the label selects the CatalogScope
        // receiver that this extension needs.
        this@ErrorScreen.ImageWithDescription(
            modifier = Modifier.align(Alignment.TopCenter),
            imageData = errorScreenData.imageData,
            description = errorScreenData.description,
            buttonText = errorScreenData.buttonText,
            onButtonClick = onRetryClick,
        )

        // Box draws children in order, so this button sits above the image content; its padding
        // keeps it clear of the top and end edges.
        if (showCloseButton) {
            IconButton(
                onClick = { onCloseClicked() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 16.dp),
                content = { Icon(imageVector = Icons.Sharp.Close, contentDescription = null) },
            )
        }
    }
}

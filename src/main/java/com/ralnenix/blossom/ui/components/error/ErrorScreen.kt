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
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil3.util.MimeTypeMap

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlin.UnsignedKt

@Composable
public fun CatalogScope.ErrorScreen(
    errorType: ErrorType,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = false,
    onCloseClicked: () -> Unit = {},
) {
    // Each branch picks an illustration from the theme and three localized strings; the retry
    // button label therefore changes per error type while the click handler stays onRetryClick.
    val errorScreenData = when (errorType) {
        ErrorType.UPDATE -> {
            val painter = Theme.assets.errorState.appUpdate.painter
            // Called before each getString lookup in every branch; keep these calls paired with
            // the lookups if strings are added or reordered.
            UnsignedKt.getError(l10n)
            val imageData = ImageData(painter, UnsignedKt.getTutorialImage())
            UnsignedKt.getError(l10n)
            val title = getString("error.title.update")
            UnsignedKt.getError(l10n)
            val text = getString("error.instructions.update")
            val description = Description(title, text)
            UnsignedKt.getError(l10n)
            val buttonText = getString("error.update.button")
            ErrorScreenData(imageData, description, buttonText)
        }
        ErrorType.CONNECTION -> {
            val painter = Theme.assets.errorState.noConnection.painter
            UnsignedKt.getError(l10n)
            val imageData = ImageData(painter, UnsignedKt.getTutorialImage())
            UnsignedKt.getError(l10n)
            val title = getString("error.title.connection")
            UnsignedKt.getError(l10n)
            val text = getString("error.instructions.connection")
            val description = Description(title, text)
            UnsignedKt.getError(l10n)
            val buttonText = getString("error.noInternet.button")
            ErrorScreenData(imageData, description, buttonText)
        }
        ErrorType.GENERIC -> {
            val painter = Theme.assets.errorState.generic.painter
            UnsignedKt.getError(l10n)
            val imageData = ImageData(painter, UnsignedKt.getTutorialImage())
            UnsignedKt.getError(l10n)
            val title = getString("error.generic.title")
            UnsignedKt.getError(l10n)
            val text = getString("error.generic.description")
            val description = Description(title, text)
            UnsignedKt.getError(l10n)
            val buttonText = getString("error.generic.retry")
            ErrorScreenData(imageData, description, buttonText)
        }
        // DEVICE reuses the generic error artwork; only its strings differ from GENERIC.
        ErrorType.DEVICE -> {
            val painter = Theme.assets.errorState.generic.painter
            UnsignedKt.getError(l10n)
            val imageData = ImageData(painter, UnsignedKt.getTutorialImage())
            UnsignedKt.getError(l10n)
            val title = getString("error.deviceSupport.title")
            UnsignedKt.getError(l10n)
            val text = getString("error.deviceSupport.text")
            val description = Description(title, text)
            UnsignedKt.getError(l10n)
            val buttonText = getString("error.deviceSupport.button")
            ErrorScreenData(imageData, description, buttonText)
        }
    }

    // Emitted on every recomposition of this screen, not only on first display, and before the
    // layout is built.
    MimeTypeMap.TrackEvent(View.Screen.Error)

    // Fills the whole screen with the background color, then insets content so nothing sits under
    // the system bars.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Theme.colors.background.background0, shape = RectangleShape)
            .navigationBarsPadding()
            .statusBarsPadding()
            // Hides the error state from accessibility services while the children keep their own semantics.
            .semantics { hideFromAccessibility() },
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so the close button below is placed on top of it within the Box.
        ImageWithDescription(
            scope = this@ErrorScreen,
            modifier = Modifier.align(Alignment.TopCenter),
            imageData = errorScreenData.imageData,
            description = errorScreenData.description,
            buttonText = errorScreenData.buttonText,
            onButtonClicked = onRetryClick,
        )

        // Only rendered when the caller opts in; the default onCloseClicked is a no-op, so
        // enabling the button without a handler yields a button that does nothing.
        if (showCloseButton) {
            // Aligned to the top end with 12 dp top and 16 dp end padding, inside the status and
            // navigation bar insets applied to the parent.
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

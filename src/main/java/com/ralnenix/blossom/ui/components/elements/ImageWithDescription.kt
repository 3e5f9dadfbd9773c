/*
 * Renders a vertically scrollable, horizontally centered layout with a full-width image on top,
 * then a padded block holding a headline, a sub-headline and, only when button text is supplied, a
 * primary button. Content comes from ImageData and Description, and each optional test tag in them
 * overrides a fixed default tag. Colors and text styles come from the shared Theme.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

/**
 * Displays a layout with an image, description, and an optional button.
 *
 * @receiver The catalog scope for the button.
 * @param modifier The modifier for the layout.
 * @param imageData The image data.
 * @param description The description data including headline and sub-headline.
 * @param buttonText The optional text for [PrimaryButtonM].
 * @param onButtonClick The action to be performed when [PrimaryButtonM] is clicked.
 */
@Composable
fun CatalogScope.ImageWithDescription(
    modifier: Modifier,
    imageData: ImageData,
    description: Description,
    buttonText: String?,
    onButtonClick: () -> Unit,
) {
    // Scroll state is remembered across recompositions, so the scroll position survives
    // recomposition and content taller than the screen stays reachable.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // fillMaxWidth together with ContentScale.Fit scales the image to the column width while
        // keeping its aspect ratio; a null testTag falls back to "image" so UI tests can still
        // locate it.
        Image(
            painter = imageData.painter,
            contentDescription = imageData.contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { this.testTag = imageData.testTag ?: "image" },
            contentScale = ContentScale.Fit,
        )
        // The 40dp side padding applies only to the texts and the button, so the image above stays
        // edge to edge.
        Column(
            modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = description.headline,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics {
                        // Marks the headline as a heading in the semantics tree, so accessibility
                        // services can navigate to it as a heading.
                        this.heading()
                        this.testTag = description.testTagHeadline ?: "headline"
                    },
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
                style = Theme.typography.headline.l.emphasized,
            )
            Text(
                text = description.subHeadline,
                modifier = Modifier.semantics { this.testTag = description.testTagSubHeadline ?: "subHeadline" },
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
                style = Theme.typography.copy.m.regular,
            )
            // A null buttonText leaves the button out entirely, and in that case onButtonClick is
            // never called from this layout.
            if (buttonText != null) {
                // The button's 24dp top padding provides the gap below the sub-headline, which
                // itself has no bottom padding.
                PrimaryButtonM(
                    text = buttonText,
                    onClick = { onButtonClick() },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .keyboardFocusBorder(),
                )
            }
        }
    }
}

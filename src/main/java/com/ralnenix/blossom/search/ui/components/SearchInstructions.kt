/*
 * Draws the empty-search placeholder: a full-width illustration stacked from the top above a
 * padded, centered title and description whose texts come from localization keys.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
internal fun CatalogScope.SearchInstructions(modifier: Modifier) {
    // Fetched once so that both texts below resolve through the same localization object.
    val l10n = getL10n()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so its contentDescription is null; ContentScale.Fit keeps its
        // aspect ratio while it fills the width.
        Image(
            modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) {},
            painter = Theme.assets.emptyState.emptySearch.getPainter(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        // The inner column alone has the 40dp side insets and the 24dp bottom gap, so the text
        // wraps narrower than the image above it.
        Column(
            modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title's own 16dp bottom padding sets the gap to the description.
            Text(
                modifier = Modifier.padding(bottom = 16.dp).semantics(mergeDescendants = false) {},
                text = l10n.resolve("search.empty.title"),
                style = Theme.typography.headline.l.emphasized,
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
            )
            // The description uses the regular copy style and the same text color and centering as
            // the title.
            Text(
                modifier = Modifier.semantics(mergeDescendants = false) {},
                text = l10n.resolve("search.empty.description"),
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
            )
        }
    }
}

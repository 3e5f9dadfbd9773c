/*
 * Renders one bra category as a 280 dp wide card: a rounded, tinted column with the category image
 * above its centered description. The caller's modifier comes first, so this card's width, clip,
 * background and semantics are chained after whatever the caller passes. The key sets the card's
 * column in the accessibility collection info.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage

@Composable
fun CategoryElement(
    category: BraCategory,
    modifier: Modifier,
    titleAccessibilityKey: Int,
    showAccessibilityLabel: Boolean,
) {
    // Resolved on each composition with the %{element} placeholder filled by an empty string. It
    // becomes the card's description only when showAccessibilityLabel is true.
    val string =
        getString(
            "general.segmentedControl.selectionPrefix.accessibility",
            "%{element}" to "",
        )
    // Clipping before the background means the rectangular background is painted only inside the 8
    // dp rounded corners.
    Column(
        modifier =
            modifier
                .width(280.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = Theme.colors.background.background10, shape = RectangleShape)
                .semantics {
                    // The title key is the column of the collection item info (row 0, one row and
                    // one column spanned), so each category element gets its own position in the
                    // collection.
                    collectionItemInfo = CollectionItemInfo(0, 1, titleAccessibilityKey, 1)
                    // When the flag is false, the card's description is set to an empty string
                    // instead of the prefix.
                    contentDescription = if (showAccessibilityLabel) string else ""
                },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image fills the full 280 dp card width at a fixed 308 dp height, so every card has
        // the same image area.
        PlaceholderAsyncImage(
            category.imageUrl,
            Modifier.width(280.dp).height(height = 308.dp),
        )
        // The visible text is capitalized for the current locale, but the semantics below give the
        // unmodified description to accessibility services.
        Text(
            category.description.capitalize(Locale.current),
            modifier =
                Modifier.padding(horizontal = 24.dp, vertical = 24.dp)
                    .semantics {
                        contentDescription = category.description
                    },
            color = Theme.colors.text.onDark,
            style = Theme.typography.copy.m.regular,
            textAlign = TextAlign.Center,
        )
    }
}

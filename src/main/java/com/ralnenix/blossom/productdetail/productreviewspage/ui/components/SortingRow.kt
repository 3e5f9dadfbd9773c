/*
 * Shows a right-aligned "sort by" label next to a pill-shaped button that displays the currently
 * selected reviews sort option. Tapping the pill only calls onSortClick, so the caller chooses the
 * new option and passes it back in. The composable keeps no state, so the pill text changes only
 * when the caller supplies a different selectedSorting.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Both the visible pill text and its accessibility description come from selectedSorting.format().
 */
@Composable
fun SortingRow(
    selectedSorting: ReviewsSortingOptions.SortingOption,
    onSortClick: () -> Unit,
) {
    // Arrangement.End pushes the label and the pill to the trailing edge of the full-width row.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = Theme.dimensions.spacing._16),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = getString("productReview.Rating.sortByLabel"),
            modifier =
                Modifier
                    .padding(end = Theme.dimensions.spacing._8)
                    .semantics() {},
            style = Theme.typography.title.s,
            color = Theme.colors.text.black60,
        )

        val sorting = selectedSorting.format()
        // The localized accessibility string has a %{sorting} placeholder, which is filled with
        // the formatted option computed just above.
        val ariaLabel =
            getString(
                "productReview.Rating.sortByLabel.accessibility",
                "%{sorting}" to sorting,
            )

        // Modifier order matters here: clip comes before clickable so the press ripple stays
        // inside the rounded shape, and padding comes after clickable so the whole padded pill can
        // be tapped. Putting semantics last sets the combined description on the pill.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .keyboardFocusBorder()
                    .clip(RoundedCornerShape(Theme.dimensions.shape.full))
                    .border(
                        1.dp,
                        Theme.colors.background.background100,
                        RoundedCornerShape(Theme.dimensions.shape.full),
                    ).clickable { onSortClick() }
                    .padding(
                        start = Theme.dimensions.spacing._16,
                        top = Theme.dimensions.spacing._4,
                        end = Theme.dimensions.spacing._12,
                        bottom = Theme.dimensions.spacing._4,
                    ).semantics { contentDescription = ariaLabel },
        ) {
            Text(
                text = selectedSorting.format(),
                modifier = Modifier.semantics { },
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.onLight,
            )

            // The chevron is decorative, so it has no description of its own; the pill's
            // contentDescription already names the option.
            Icon(
                painter = Theme.assets.__16x16.chevronDown.primary.getPainter(),
                contentDescription = null,
            )
        }
    }
}

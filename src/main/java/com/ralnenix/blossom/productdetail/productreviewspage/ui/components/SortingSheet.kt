/*
 * Shows a modal bottom sheet that lists review sorting options as radio rows. Tapping a row
 * records the choice, reports it to the caller and closes the sheet. SortingSheet owns the
 * selection state and the sheet. SortingSheetContent holds no state: it draws one row per option,
 * marks the row equal to the selected value, and passes taps upward. Accessibility semantics
 * describe the list as a one-column collection labelled with the sheet title.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.blossom.ui.theme.Theme

import kotlin.enums.EnumEntries

@Composable
internal fun SortingSheet(
    initialSelectedSorting: ReviewsSortingOptions.SortingOption,
    sortingOptions: EnumEntries<ReviewsSortingOptions.SortingOption>,
    onDismissRequest: () -> Unit,
    onSortingSelection: (option: ReviewsSortingOptions.SortingOption) -> Unit,
) {

    // remember has no key, so a later change to initialSelectedSorting while the sheet stays
    // composed does not reset this selection.
    var currentSelectedSorting by remember { mutableStateOf(initialSelectedSorting) }

    val title = getString("productReview.Sort.title")
    // The content lambda receives dismiss from the sheet. A selection first updates local state,
    // then notifies the caller, then calls dismiss, so the caller sees the choice before the sheet
    // closes.
    BlossomModalBottomSheet(
        title = title,
        onDismissRequest = { onDismissRequest() },
    ) { dismiss ->
        SortingSheetContent(
            selectedSorting = currentSelectedSorting,
            sortingOptions = sortingOptions,
            onSortingSelection = { option ->
                currentSelectedSorting = option
                onSortingSelection(option)
                dismiss()
            },
        )
    }
}

@Composable
internal fun SortingSheetContent(
    selectedSorting: ReviewsSortingOptions.SortingOption,
    sortingOptions: List<ReviewsSortingOptions.SortingOption>,
    onSortingSelection: (option: ReviewsSortingOptions.SortingOption) -> Unit,
) {

    // The same localized title is fetched again so the list's semantics carry the same label as
    // the sheet header.
    val title = getString("productReview.Sort.title")
    Column(
        modifier = Modifier
            .padding(bottom = Theme.dimensions.spacing._12)
            .semantics(mergeDescendants = false) {
                contentDescription = title
                // rowCount equals the number of options, so three options give three rows and one
                // column, which lets assistive services announce each row's position.
                collectionInfo = CollectionInfo(rowCount = sortingOptions.size, columnCount = 1)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // EnumEntries is a List, which is why SortingSheet can pass its entries straight through.
        sortingOptions.forEachIndexed { index, option ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole padded row is clickable, so tapping the label or the empty space
                // selects the option, just as tapping the radio button does.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSortingSelection(option) }
                        .padding(
                            vertical = 18.dp,
                            horizontal = horizontalScreenPadding,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the radio button handles no taps itself and the row's
                    // clickable receives them.
                    RadioButton(
                        selected = option == selectedSorting,
                        colors = RadioButtonColors(
                            selectedColor = Theme.colors.primary.primary100,
                            unselectedColor = Theme.colors.background.background100,
                            disabledSelectedColor = Color.Unspecified,
                            disabledUnselectedColor = Color.Unspecified,
                        ),
                        onClick = null,
                    )
                    // The selected semantics sit on the text, since the radio button has no click
                    // handler of its own.
                    Text(
                        text = option.format(),
                        modifier = Modifier.semantics(mergeDescendants = false) { selected = option == selectedSorting },
                        color = Theme.colors.text.onLight,
                        style = Theme.typography.copy.m.emphasized,
                    )
                }
                // A divider goes only between rows: with three options, indexes 0 and 1 get one
                // and index 2 does not. A single option gets none.
                if (index < sortingOptions.size - 1) ThinHorizontalDivider()
            }
        }
    }
}

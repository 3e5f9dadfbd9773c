/*
 * Draws a horizontal single-choice selector with one segmented button per BraFit value. The caller
 * holds the current fit and gets each tap through onFitSelection, so the component keeps no state
 * and only redraws when a new fit is passed in. Each button's shape, padding and separator lines
 * depend on its index and on the index of the selected fit. The whole group is outlined by one
 * rounded border, and the per-button borders are hidden.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

/**
 * Renders one button for each of the three BraFit values. The caller supplies the current fit,
 * receives the chosen value, and provides the accessibility label that every button carries as its
 * content description.
 */
@Composable
public fun RowFitSelector(
    onFitSelection: (BraFit) -> Unit,
    fit: BraFit,
    accessibilityLabel: String,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 24.dp),
    ) {
        // IntrinsicSize.Min sets the row height to its tallest button, so fillMaxHeight on each
        // button gives them all the same height. The 2dp padding keeps the buttons inside the 2dp
        // outer border.
        SingleChoiceSegmentedButtonRow(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .border(
                    width = 2.dp,
                    color = Theme.colors.primary.primary100,
                    shape = RoundedCornerShape(Theme.dimensions.shape.medium)
                )
                .padding(2.dp),
            space = 0.dp,
            content = {
                val contentColorSelected = Theme.colors.text.onPrimary
                val contentColorNotSelected = Theme.colors.text.primary
                val activeContainerColor = Theme.colors.background.background0
                val separatorColor = Theme.colors.background.background40
                val activeColor = Theme.colors.navigationBarElement.active

                BraFit.entries.forEachIndexed { index, braFit ->
                    val selected = fit == braFit
                    // The when over the label text covers OK, TIGHT and WIDE with no else branch,
                    // so this is 3 and the last index is 2.
                    val numberOfButtons = BraFit.entries.size

                    // Selection is derived from the fit parameter. A click only reports braFit
                    // through onFitSelection, and the highlight moves only when the caller passes
                    // that value back as fit.
                    SegmentedButton(
                        selected = selected,
                        onClick = { onFitSelection(braFit) },
                        shape = when (index) {
                            // The first button rounds its outer (start) corners with the medium
                            // radius, matching the group border, and uses the small radius on the
                            // corners that face its neighbour.
                            0 -> RoundedCornerShape(
                                topStart = Theme.dimensions.shape.medium,
                                topEnd = Theme.dimensions.shape.extra.small,
                                bottomStart = Theme.dimensions.shape.medium,
                                bottomEnd = Theme.dimensions.shape.extra.small,
                            )

                            // The last button mirrors the first one, with medium corners on the
                            // end side. Middle buttons are plain rectangles.
                            numberOfButtons - 1 -> RoundedCornerShape(
                                topStart = Theme.dimensions.shape.extra.small,
                                topEnd = Theme.dimensions.shape.medium,
                                bottomStart = Theme.dimensions.shape.extra.small,
                                bottomEnd = Theme.dimensions.shape.medium,
                            )

                            else -> RectangleShape
                        },
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = activeColor,
                            inactiveContainerColor = activeContainerColor,
                            activeBorderColor = Color.Transparent,
                            inactiveBorderColor = Color.Transparent
                        ),
                        border = SegmentedButtonDefaults.borderStroke(color = Color.Transparent, width = 0.dp),
                        modifier = Modifier
                            .semantics { contentDescription = accessibilityLabel }
                            .fillMaxHeight()
                            .run {
                                // Outer edges get a 2dp inset and inner edges get none, so
                                // adjacent buttons meet without a gap. For example, index 0 has no
                                // end padding and index 2 has no start padding.
                                when (index) {
                                    0 -> padding(top = 2.dp, bottom = 2.dp, start = 2.dp)
                                    numberOfButtons - 1 -> padding(top = 2.dp, bottom = 2.dp, end = 2.dp)
                                    else -> padding(vertical = 2.dp)
                                }
                            }
                            .keyboardFocusBorder()
                            .run {
                                // The selected position is looked up again for each button,
                                // because the separator rules depend on where each button sits
                                // relative to the selection.
                                val indexOfSelectedFit = BraFit.entries.indexOf(fit)

                                // Separator on the end edge, only between two unselected buttons
                                if (indexOfSelectedFit > index + 1 && index != numberOfButtons - 1) {
                                    // The content is drawn first so that the line lies on top of
                                    // the button's background.
                                    drawWithContent {
                                        drawContent()
                                        // The line runs along the right edge, from the top to the
                                        // bottom of the button. The stroke width is 2 pixels, not
                                        // dp.
                                        drawLine(
                                            color = separatorColor,
                                            start = Offset(this.size.width, 0f),
                                            end = Offset(this.size.width, this.size.height),
                                            strokeWidth = 2f,
                                        )
                                    }
                                } else {
                                    // Returning the receiver unchanged leaves the modifier chain
                                    // intact when no separator is needed.
                                    this
                                }
                            }.run {
                                val indexOfSelectedFit = BraFit.entries.indexOf(fit)

                                // Separator on the start edge, only between two unselected buttons
                                if (indexOfSelectedFit < numberOfButtons - 2 && index != 0) {
                                    drawWithContent {
                                        drawContent()
                                        drawLine(
                                            color = separatorColor,
                                            start = Offset(0f, 0f),
                                            end = Offset(0f, this.size.height),
                                            strokeWidth = 2f,
                                        )
                                    }
                                } else {
                                    this
                                }
                            },
                        icon = {},
                        label = {
                            Text(
                                text = when (braFit) {
                                    // The label text is looked up through localisation keys at
                                    // each composition. The text colour switches to onPrimary when
                                    // the button is selected.
                                    BraFit.OK -> getL10n().resolve("bfg.underbustFit.well")
                                    BraFit.TIGHT -> getL10n().resolve("bfg.underbust.tight")
                                    BraFit.WIDE -> getL10n().resolve("bfg.underbustFit.loose")
                                },
                                color = if (selected) contentColorSelected else contentColorNotSelected,
                                textAlign = TextAlign.Center,
                                style = Theme.typography.button.label.m,
                            )
                        }
                    )
                }
            },
        )
    }
}

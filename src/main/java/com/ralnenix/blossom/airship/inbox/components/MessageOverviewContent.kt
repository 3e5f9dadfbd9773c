/*
 * Draws one inbox message row from an InboxMessageOverviewSpec. The row has an unread indicator or
 * an equal-width spacer, an optional thumbnail, and a text column with the title, formatted date
 * and a one-line summary. The whole row is clickable and keyboard-focusable, and it calls
 * spec.onClick both on touch and from the accessibility click action. It also exposes the read
 * state as a localized state description. For screen readers the text column carries one combined
 * description of title, summary and date, while each Text sets its own description to empty. Test
 * tags mark each part, and the container tag includes the message id.
 */
package com.ralnenix.blossom.airship.inbox.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter

import de.heine.mobile.R as DR
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.inbox.ui.compose.getFormattedTimeString
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * messageStatus picks the read or unread localized text from message.isRead and becomes the row's
 * state description.
 */
val MessageOverviewContent: @Composable CatalogScope.(InboxMessageOverviewSpec) -> Unit =
    { spec: InboxMessageOverviewSpec ->
        val message = spec.message
        val messageStatus = if (message.isRead) getL10n().resolve("inbox.overview.message.read.contentDescription")
        else getL10n().resolve("inbox.overview.message.unread.contentDescription")

        Column(
            modifier = Modifier
                .testTag("inbox_overview_message_container (${message.id})")
                .fillMaxWidth()
                .keyboardFocusBorderInner()
                .clickable(onClick = spec.onClick)
                .padding(top = 10.dp, bottom = 12.dp)
                .semantics {
                    // Reported as the row's state, so read or unread is announced along with the
                    // row.
                    stateDescription = messageStatus
                    // The accessibility click action runs the same callback as the touch click and
                    // returns true to report it handled.
                    onClick {
                        spec.onClick()
                        true
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // unread indicator
                if (!message.isRead) {
                    // Colors are read here in composition because the Canvas draw lambda is not
                    // composable and cannot read CompositionLocals.
                    val primaryColors = LocalOGColors.current.primary
                    Box(
                        modifier = Modifier.height(
                            height = LocalDensity.current.run {
                                // The box is exactly one title line tall; the title style's line
                                // height is converted to dp with the current density, so the
                                // indicator spans the first title line.
                                LocalOGTypography.current.title.M.lineHeight.toDp()
                            }
                        )
                    ) {
                        // 7dp padding on each side plus 10dp width gives 24dp, the same as the
                        // Spacer for read messages, so the text starts at the same x in both
                        // states.
                        Canvas(
                            modifier = Modifier
                                .testTag("inbox_overview_message_indicator")
                                .padding(horizontal = 7.dp)
                                .width(10.dp)
                                .fillMaxHeight()
                                .align(Alignment.CenterStart)
                        ) {
                            // Fills the whole canvas, 10dp wide and one title line tall;
                            // CornerRadius is in pixels, so the rounding in dp changes with screen
                            // density.
                            drawRoundRect(
                                color = primaryColors.primary100,
                                cornerRadius = CornerRadius(50f)
                            )
                        }
                    }
                } else {
                    // Keeps the same 24dp leading inset as the unread indicator so read and unread
                    // rows line up.
                    Spacer(modifier = Modifier.size(width = 24.dp, height = 0.dp))
                }

                // With showIcon false no thumbnail space is reserved and the text column starts
                // right after the indicator.
                if (message.showIcon) {
                    // A null icon falls back to a bundled drawable resource id, which the Coil
                    // painter loads as its model.
                    Image(
                        painter = rememberAsyncImagePainter(message.icon ?: DR.drawable.inbox_thumbnail_fallback),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("inbox_overview_message_thumbnail")
                            .align(Alignment.Top)
                            .padding(end = 16.dp)
                            .size(68.dp)
                            .clip(shape = RoundedCornerShape(8.dp)),
                    )
                }

                // For title "Sale" and summary "New items" this gives "Sale", a newline, "New
                // items", a newline, then the formatted date.
                val messageDescription =
                    "${message.title}" + "\n" + "${message.summary}" +
                            "\n" + "${message.date.getFormattedTimeString()}"
                // weight(1f) gives the text column all the width left after the indicator,
                // thumbnail and the row's 16dp end padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            contentDescription = messageDescription
                        },
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // Weighted, so the title takes the width the date leaves and wraps up to
                        // three lines before ellipsis; alignByBaseline lines its first baseline up
                        // with the date despite the different styles.
                        Text(
                            modifier = Modifier
                                .testTag("inbox_overview_message_title")
                                .weight(1f)
                                .alignByBaseline()
                                .semantics {
                                    contentDescription = ""
                                },
                            text = message.title,
                            style = Theme.typography.title.m,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                        // Unweighted, so the Row measures the date first at its natural width, 8dp
                        // after the title, on the title's baseline.
                        Text(
                            modifier = Modifier
                                .testTag("inbox_overview_message_date")
                                .alignByBaseline()
                                .padding(start = 8.dp)
                                .semantics {
                                    contentDescription = ""
                                },
                            text = message.date.getFormattedTimeString(),
                            color = LocalOGColors.current.text.subtle,
                            style = Theme.typography.copy.s
                        )
                    }

                    // The summary sits 4dp below the title row and is cut to a single line with an
                    // ellipsis.
                    Text(
                        modifier = Modifier
                            .testTag("inbox_overview_message_summary")
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            .semantics {
                                contentDescription = ""
                            },
                        text = message.summary,
                        color = LocalOGColors.current.text.subtle,
                        style = Theme.typography.copy.m.regular,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

/*
 * Renders a store's opening hours as an icon beside a titled list with one row per day. Each map
 * key is matched against DAYS by dayKey to get a localized day label. Each value's durations
 * become "from - to" lines, and an empty list shows a localized closed text instead. Rows follow
 * the map's own iteration order, not the order of DAYS.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.storefinder.data.DAYS
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.InfoImage
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

@Composable
fun OpeningHours(openingHours: Map<String, List<StoresModel.OpeningDuration>>) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        InfoImage(painter = Theme.assets.__24x24.hours.getPainter())
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Marking the title as a heading lets accessibility services jump to this section by
            // its title.
            Text(
                text = getL10n().resolve("shopFinder.opening.hours"),
                modifier = Modifier.semantics { heading() },
                style = Theme.typography.title.m
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An entry whose key matches no DAYS item still gets a row, with an empty day
                // label but its times listed.
                openingHours.forEach { (day, openings) ->
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val currentDay = DAYS.find { d ->
                            d.dayKey == day
                        }
                        // The minimum width keeps the times column at the same offset on every row
                        // when day labels are short.
                        Text(text = currentDay?.dayString?.invoke() ?: "", modifier = Modifier.widthIn(min = 88.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A day with two durations, such as from 09:00 to 12:00 and from 14:00
                            // to 18:00, yields two stacked lines, "09:00 - 12:00" and "14:00 -
                            // 18:00".
                            openings.forEach {
                                Text(text = "${it.from} - ${it.to}")
                            }
                            // The closed text appears only when the list is empty, so it is never
                            // shown beside time lines.
                            if (openings.isEmpty()) {
                                Text(text = getL10n().resolve("shopFinder.closed"))
                            }
                        }
                    }
                }
            }
        }
    }
}

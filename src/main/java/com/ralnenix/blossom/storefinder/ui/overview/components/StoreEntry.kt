/*
 * Shows one store as a clickable row: an icon, a column with name, street, and postcode plus city,
 * then the distance at the trailing edge. The whole row calls onClick, and the caller's modifier
 * is applied before the click and padding. The distance text also gets a spoken description made
 * from the distance and a localized suffix.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

@Composable
fun StoreEntry(
    entry: StoresModel.Entry,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Postcode and city are joined with one space for the third line, so "10115" and "Berlin" give
    // "10115 Berlin".
    val address = "${entry.addressPostcode} ${entry.addressCity}"
    // A missing street becomes an empty string so the Text below still gets a non-null value.
    val street = entry.addressStreet ?: ""
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StoreIcon()
        // Weight 1f lets the column take all width left between the icon and the distance, which
        // pushes the distance text to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = entry.name ?: "",
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.m
            )
            Text(
                text = street,
                color = Theme.colors.text.onLight,
                style = LocalTextStyle.current
            )
            Text(
                text = address,
                color = Theme.colors.text.onLight,
                style = LocalTextStyle.current
            )
        }

        // The same string is both shown and used to start the spoken description.
        val distance = entry.humanReadableDistance()
        val accessibilityDescription =
            "$distance ${getL10n().resolve("shopFinder.overview.distance.accessibility")}"
        // The contentDescription replaces the plain text for screen readers, so with a distance of
        // "1.2 km" the announcement is "1.2 km" followed by the resolved accessibility string.
        Text(
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = accessibilityDescription
            },
            text = distance,
            color = Theme.colors.text.onLight,
            style = LocalTextStyle.current
        )
    }
}

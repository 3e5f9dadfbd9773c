/*
 * Renders one store as a single focusable row, with the shared store icon beside a column of four
 * texts: name, store type, street, and postcode with city. The store-type text uses the partner
 * string for partner stores. Other stores get the company string, filled with the app's label
 * after any trailing build-type word is removed.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon
import com.ralnenix.blossom.ui.theme.Theme

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner


@Composable
fun StoreInfo(store: StoresModel.Entry) {
    // Postcode and city are joined by one space. A missing street or name becomes empty text, so
    // the column always holds four Text rows.
    val postcodeAndCity = "${store.addressPostcode} ${store.addressCity}"
    val street = store.addressStreet ?: ""
    val storeName = store.name ?: ""

    // The row is at least 90dp tall. Merging descendant semantics makes accessibility read all the
    // texts as one node, and focusable lets keyboard focus land on the row.
    Row(
        modifier = Modifier
            .heightIn(min = 90.dp)
            .keyboardFocusBorderInner()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
            .semantics(mergeDescendants = true) {}
            .focusable(true),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon is the same for every store.
        StoreIcon()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = storeName,
                color = Theme.colors.text.primary,
                style = Theme.typography.title.m
            )
            Text(
                text = if (store.isPartnerStore()) {
                    getString("shopFinder.details.storeType.partner")
                } else {
                    getString("shopFinder.details.storeType.company",
                        // App label without a trailing build-type word
                        "%{company}" to LocalContext.current.let { context ->
                            with(context.packageManager.getApplicationLabel(context.applicationInfo).toString()) {
                                val split = split(" ")
                                if (split.size > 1 && split.last().lowercase() in listOf("debug", "alpha", "beta")) split.dropLast(1).joinToString(" ")
                                else this
                            }
                        }
                    )
                },
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.m.regular
            )
            Text(
                text = street,
                color = Theme.colors.text.primary,
                style = Theme.typography.copy.m.regular
            )
            Text(
                text = postcodeAndCity,
                color = Theme.colors.text.primary,
                style = Theme.typography.copy.m.regular
            )
        }
    }
}

/*
 * Renders a bordered availability row with an icon, an optional message and, only for low-stock or
 * pre-orderable products, a coloured status line. The component is unwrapped and cast to its
 * content, and `format()` turns the availability into the icon, text and colour that are shown.
 * The loading flag only switches the skeleton effect, so the component must carry content even
 * while it is loading.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ProductAvailability(
    availabilityComponent: ProductAvailability<*>,
    modifier: Modifier,
) {
    // The cast needs `unwrap()` to yield a `ProductAvailability.Content`; any other result throws
    // a `ClassCastException` here.
    val content = (availabilityComponent.unwrap() as ProductAvailability.Content)
    val availability = content.availability
    val formattedAvailability = availability.format()

    Row(
        modifier = modifier
            // read out the whole row as a single element
            .semantics(mergeDescendants = true) {}
            .skeletonLoading(availabilityComponent.isLoading)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Theme.colors.background.background20,
                shape = RoundedCornerShape(Theme.dimensions.shape.medium)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets no content description, so the merged row's spoken label comes from its
        // texts alone.
        BlossomIcon(formattedAvailability.icon.getPainter(), null)
        // Only these two states show the second, coloured line, and this flag also decides the
        // message's padding.
        val isLowStockOrPreOrderable = (availability.state == Availability.State.LOW_STOCK ||
                availability.state == Availability.State.PRE_ORDERABLE)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null message shows no title. In any other state, the message gets 12dp above and
            // below it to fill the height the missing status line would take.
            availability.message?.let { message ->
                Text(
                    text = message,
                    modifier = if (isLowStockOrPreOrderable) Modifier else Modifier.padding(vertical = 12.dp),
                    color = Theme.colors.text.onLight,
                    style = Theme.typography.title.s
                )
            }
            // For states other than these two, only the icon from `format()` is used; its text and
            // colour are not shown.
            if (isLowStockOrPreOrderable) Text(
                text = formattedAvailability.text,
                color = formattedAvailability.color,
                style = Theme.typography.copy.s
            )
        }
    }
}

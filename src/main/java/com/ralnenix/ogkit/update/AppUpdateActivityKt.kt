/*
 * Lays out the update screen as a stateless composable, with all text and the click handler
 * supplied by the caller. Inside the scaffold, a LargeScreenContainer takes the scaffold padding.
 * All visible content goes into the image slot of ImageContentLayout: a full-size box with the
 * update icon, followed by a column holding the title, the description and the primary button.
 * Both PrimaryButton and ForceUpdateIcon are called on the scaffold's receiver scope.
 */
package com.ralnenix.ogkit.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.compose.ImageContentLayout
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

@Composable
fun AppUpdateScreen(
    catalog: CatalogScope,
    title: String,
    description: String,
    buttonText: String,
    buttonClick: () -> Unit
) {
    // The scaffold's content padding is applied and also consumed as window insets, so inset-aware
    // children further down do not add the same padding again.
    catalog.OGKitScaffold {
        LargeScreenContainer(
            modifier = Modifier
                .padding(it)
                .consumeWindowInsets(it),
            scrollable = false,
        ) {
            ImageContentLayout(
                image = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                        // ForceUpdateIcon gets a null argument. The surrounding Box fills the
                        // available space and pins the icon to its bottom centre.
                        this@OGKitScaffold.ForceUpdateIcon(
                            null
                        )
                    }
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The column aligns its children to Start, but fillMaxWidth together with
                        // TextAlign.Center still centres every line of the title across the full
                        // width.
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            style = LocalOGTypography.current.headline.L,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 8.dp
                                )
                        )
                        // This uses the same 8 dp top gap as the title, with the body copy style
                        // in place of the headline.
                        Text(
                            text = description,
                            textAlign = TextAlign.Center,
                            style = LocalOGTypography.current.copy.M,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 8.dp
                                )
                        )
                        // The button overrides the column's Start alignment with
                        // CenterHorizontally and sits 24 dp below the description. Its test tag
                        // gives UI tests a fixed way to find it.
                        this@OGKitScaffold.PrimaryButton(
                            label = buttonText,
                            onClick = buttonClick,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 24.dp),
                            testTag = "appUpdate_buttonUpdate",
                        )
                    }
                },
            )
        }
    }
}

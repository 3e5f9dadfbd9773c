/*
 * Provides two composable lambdas, each kept as a single object property. The first is a
 * CatalogScope extension that takes an ErrorUISpec and lays out a full-size, vertically scrollable
 * column on the theme's background0 colour. In that column it places the error image above the
 * error content, passing the spec's error type and reload callback. The second draws a close icon
 * tinted primary100 with a localized content description. The two lambdas share no state and can
 * be invoked in any order.
 */
package com.ralnenix.blossom.ui.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.ui.resilience.ErrorContent
import com.ralnenix.ogkit.ui.resilience.ErrorImage

object ComposableSingletons {
    /**
     * The opt-in is required because testTagsAsResourceId is experimental; setting it exposes test
     * tags below this column as resource ids to UI automation. Only ErrorContent gets the 40.dp
     * horizontal padding, while ErrorImage keeps the column's full width.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    val lambda1402027204: @Composable CatalogScope.(ErrorUISpec) -> Unit = { spec ->
        Column(
            modifier = Modifier
                .background(
                    color = Theme.getColors().background.background0,
                    shape = RectangleShape,
                )
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                ErrorImage(
                    null,
                    spec.errorType,
                )
                ErrorContent(
                    spec.errorType,
                    spec.onReloadClicked,
                    Modifier.padding(horizontal = 40.dp),
                )
            },
        )
    }

    /**
     * The icon has no click handling of its own, so any enclosing button must supply it; the
     * description string is looked up by key on every composition.
     */
    val lambda_1832092879: @Composable () -> Unit = {
        Icon(
            painter = Theme.assets.__32x32.closer.primary.getPainter(),
            contentDescription = getString("error.contentDescription.close"),
            tint = Theme.getColors().primary.primary100,
        )
    }
}

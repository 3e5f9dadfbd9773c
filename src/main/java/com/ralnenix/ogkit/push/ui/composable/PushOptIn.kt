/*
 * Lays out push opt-in content as a vertically scrollable, horizontally centered column. From top
 * to bottom it holds a heading title, an optional subtitle, a caller-supplied illustration slot,
 * the activate button and, when requested, a footnote followed by a clickable legal link. The
 * caller provides the actions for the button and the link, while the button and footnote texts are
 * resolved from OGTheme.l10n keys. PushListBenefit is a separate helper that draws a check icon
 * beside a line of text.
 */
package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import com.ralnenix.ogkit.ui.theme.OGTheme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

/**
 * Declared as a CatalogScope extension, so it can only be called where that receiver is available.
 * verticalArrangement is passed to the column unchanged.
 */
@Composable
fun CatalogScope.PushContent(
    title: String,
    subtitle: String?,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    acceptPushAction: () -> Unit,
    showLegalLink: Boolean,
    legalClickAction: () -> Unit,
    illustration: @Composable () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is marked as a heading and made focusable, so screen readers and keyboard
        // navigation can stop on it. The subtitle has neither modifier.
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .semantics {
                    heading()
                }
                .focusable(),
            text = title,
            style = OGTheme.typography.headline.L,
            color = OGTheme.colors.text.onlight,
            textAlign = TextAlign.Center
        )
        // A null subtitle emits nothing, and the illustration then follows the title directly.
        subtitle?.let {
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 10.dp),
                text = it,
                style = OGTheme.typography.copy.M,
                textAlign = TextAlign.Center
            )
        }

        // The illustration sits between the texts and the button, so whatever height it takes
        // pushes the button down. The vertical scroll keeps the button reachable on short screens.
        illustration()

        // The same test tag is set both here on the modifier and through the testTag parameter of
        // PrimaryButton. The focus border is added after the padding, so it surrounds the button
        // and not the padded area.
        val buttonModifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
            .keyboardFocusBorder()
            .testTag("pushLayer_button_activate")

        // onClick wraps acceptPushAction in a lambda, so the action is called at click time.
        PrimaryButton(
            modifier = buttonModifier,
            label = OGTheme.l10n.resolve("pushPromotion.optIn.button"),
            onClick = { acceptPushAction() },
            testTag = "pushLayer_button_activate",
        )

        // The footnote and the legal link are shown only together. When showLegalLink is false,
        // the column ends at the button.
        if (showLegalLink) {
            Text(
                text = OGTheme.l10n.resolve("pushPromotion.optIn.footnote"),
                modifier = Modifier.padding(top = 24.dp),
                style = OGTheme.typography.footnote,
                color = OGTheme.colors.text.subtle,
                textAlign = TextAlign.Center
            )
            // Only this second text is clickable. Because padding comes before clickable in the
            // chain, the 8dp bottom padding lies outside the click area.
            Text(
                text = OGTheme.l10n.resolve("pushPromotion.footnote.labelLegalLink"),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .clickable { legalClickAction() }
                    .testTag("pushLayer_button_legal"),
                style = OGTheme.typography.footnote.copy(
                    textDecoration = TextDecoration.Underline
                ),
                color = OGTheme.colors.text.subtle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The check icon has no content description, so only the text is announced.
 */
@Composable
fun PushListBenefit(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = OGTheme.assets.icons.check.getPainter(),
            contentDescription = null,
        )
        Text(text = text, modifier = Modifier.padding(start = 8.dp), style = LocalOGTypography.current.copy.M)
    }
}

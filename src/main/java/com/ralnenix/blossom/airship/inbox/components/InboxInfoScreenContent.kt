/*
 * Renders an inbox info screen from an InboxInfoScreenSpec inside a CatalogScope. The screen is a
 * themed, inset box that groups its children for accessibility traversal. The box holds a
 * scrollable column and a push opt-in banner pinned to its bottom. The column shows an
 * illustration built from spec.type through the scope's retrieve. It then hands the headline,
 * text, button and legal hint to InboxInfoContent. Only for the error type does the column become
 * a polite live region, described by the localized error accessibility text.
 */
package com.ralnenix.blossom.airship.inbox.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.ralnenix.blossom.push.pushoptinbanner.components.PushOptInBanner
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The receiver is captured as catalogScope so that code inside Column, where this is the
 * ColumnScope, can still pass the outer CatalogScope to InboxInfoContent.
 */
val InboxInfoScreenContent: @Composable CatalogScope.(InboxInfoScreenSpec) -> Unit =
    { spec: InboxInfoScreenSpec ->
        val catalogScope = this
        val accessibility = getL10n().resolve("error.accessibility")

        val modifier =
            Modifier
                .background(color = Theme.colors.background.background0)
                .applyAndConsumePaddings(spec.contentInsets)
                .semantics { isTraversalGroup = true }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .let {
                        // only the error screen announces its description
                        if (spec.type == InboxInfoIllustrationType.ERROR) {
                            // A polite live region lets accessibility services announce the error
                            // description when it appears, without interrupting speech already in
                            // progress.
                            it.semantics {
                                liveRegion = LiveRegionMode.Polite
                                this.contentDescription = accessibility
                            }
                        } else {
                            it
                        }
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The illustration is requested through the CatalogScope with a bare Modifier and
                // the spec's type, so it is the first child at the top of the column.
                retrieve(InboxInfoIllustrationSpec(Modifier, spec.type))

                // The legal hint fills the extra-content slot and is centred horizontally with the
                // enclosing ColumnScope's align.
                InboxInfoContent(
                    scope = catalogScope,
                    headline = spec.headline,
                    body = spec.text,
                    button = spec.button,
                    extraContent = { spec.legalHint(Modifier.align(Alignment.CenterHorizontally)) },
                )
            }

            // Declared after the Column, so the Box draws it on top of the scrolling content at
            // bottom centre; the full-size column reserves no space for it.
            PushOptInBanner(
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

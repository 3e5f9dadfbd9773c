/*
 * Describes a salutation containing a link: the link string, the salutation text, a nullable
 * String handler, an IntRange, and a private modifier.
 */
package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import kotlin.ranges.IntRange

class TitleWithLinkComposableSalutationSpec(
    val salutationLink: String,
    val salutation: String?,
    val salutationNavigation: ((String) -> Unit)?,
    val linkRange: IntRange,
    private val modifier: Modifier = Modifier,
) : ComposableSpec

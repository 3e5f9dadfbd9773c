/*
 * Builds a share action for the app bar with the theme's primary 24x24 share painter as its icon,
 * the given content description, the tag "actionShare" and the given click handler.
 */
package com.ralnenix.blossom.ui.appbar

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition

fun createSharingAppBarAction(
    l10n: OGL10n,
    contentDescription: LabelSource,
    onClick: () -> Unit
) = AppBarAction(
    AssetDefinition.Painter { Theme.assets.__24x24.share.primary.getPainter() },
    contentDescription,
    null,
    "actionShare",
    onClick
)

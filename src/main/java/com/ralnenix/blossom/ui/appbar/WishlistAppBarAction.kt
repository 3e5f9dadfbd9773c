package com.ralnenix.blossom.ui.appbar

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * The wishlist action of the app bar. The icon painter is chosen by the wishlisted flag captured
 * when the action is created: the active tab-bar wishlist icon when wishlisted, the inactive one
 * otherwise.
 */
fun createWishlistAppBarAction(
    isWishlisted: Boolean,
    contentDescription: String,
    onClick: () -> Unit,
) = AppBarAction(
    AssetDefinition.Painter {
        if (isWishlisted) {
            Theme.assets.__24x24.tabBar.activeTab3.getPainter()
        } else {
            Theme.assets.__24x24.tabBar.inactiveTab3.getPainter()
        }
    },
    LabelSource.String(contentDescription),
    null,
    "actionWishlist",
    onClick,
)

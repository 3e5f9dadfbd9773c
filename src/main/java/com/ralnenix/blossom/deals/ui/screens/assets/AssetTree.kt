package com.ralnenix.blossom.deals.ui.screens.assets

import com.ralnenix.appkit.deals.model.Asset

/** A tree of assets. */
internal class AssetTree {

    /** Get all child nodes. */
    var children: List<AssetNode> = emptyList()
        /**
         * Only addChild and wrap replace the list, so readers never see it change underneath them.
         */
        private set

    /** Add a new child to the tree. */
    fun addChild(asset: Asset.Content) {
        // Prepends, so the most recently added asset comes first.
        children = listOf(AssetNode(asset)) + children
    }

    /** Add a new child to the tree and make the previous root its child. */
    fun wrap(asset: Asset.Content) {
        // The whole previous child list moves under the new node, leaving exactly one top-level
        // node.
        children = listOf(AssetNode(asset, children))
    }
}

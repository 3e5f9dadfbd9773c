package com.ralnenix.blossom.deals.ui.screens.assets

import com.ralnenix.appkit.deals.model.Asset

/** A node in the asset tree. */
class AssetNode(
    /** Get the associated asset. */
    val asset: Asset.Content,
    /** Get all child nodes. */
    val children: List<AssetNode> = emptyList(),
)

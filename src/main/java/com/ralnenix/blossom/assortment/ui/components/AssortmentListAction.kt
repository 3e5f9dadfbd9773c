/*
 * Wraps an assortment image and a click callback into a no-argument function object, so it can be
 * passed where a () -> Unit click handler is expected.
 */
package com.ralnenix.blossom.assortment.ui.components

import com.ralnenix.blossom.assortment.data.UIAssortmentEntry

internal class AssortmentListAction(
    private val onClick: (Any?) -> Unit,
    private val image: UIAssortmentEntry.Image,
    private val kind: Int
) : () -> Unit {
    /**
     * Picks kind 4, the banner path.
     */
    constructor(image: UIAssortmentEntry.Image, onClick: (Any?) -> Unit) : this(onClick, image, 4)

    override fun invoke() {
        when(kind) {
            0,1,2,3 -> {
                onClick(image)
            }
            else -> { // BannerClickHandler
                // An image that is not a Banner ends the call without invoking onClick.
                val banner = image as? UIAssortmentEntry.Image.Banner ?: return
                onClick(banner)

            }
        }
    }
}

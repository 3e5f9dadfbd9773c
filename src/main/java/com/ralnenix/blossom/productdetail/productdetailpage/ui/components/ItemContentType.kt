/*
 * Turns a content-type function over items into one over list indices.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

private class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the list access throws.
        return contentType(items[index])
    }
}

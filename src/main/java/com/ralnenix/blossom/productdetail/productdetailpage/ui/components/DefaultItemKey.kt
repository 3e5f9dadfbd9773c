/*
 * A key function that returns null for every item, whatever is passed in.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

private val DefaultItemKey = { _: Any? -> null }

package com.ralnenix.ogkit.push.ui.pushoptin

/**
 * usps holds elements of any type, so readers must check each item's type.
 */
data class CustomViewData(
    val headline: String,
    val usps: ArrayList<Any>
)

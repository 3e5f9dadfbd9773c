package com.ralnenix.ogkit.push.ui.pushoptin

/**
 * Content of a custom push promotion layer: its headline and the USPs listed below it.
 */
data class CustomViewData(
    val headline: String,
    val usps: List<Usp>
)

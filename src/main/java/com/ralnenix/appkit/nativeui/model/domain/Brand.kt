/*
 * Holds a brand name and a description that may be null.
 */
package com.ralnenix.appkit.nativeui.model.domain

data class Brand(
    val name: String,
    val description: String?
)

/*
 * Settings handed to the deals module through configure, as one immutable value.
 */
package com.ralnenix.appkit.deals.config

public data class DealsConfig(
    val baseUrl: String,
    val locale: String,
    val apiKey: String,
)

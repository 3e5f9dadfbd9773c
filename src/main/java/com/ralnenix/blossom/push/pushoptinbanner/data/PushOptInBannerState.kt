/*
 * Serializable banner state, where a null timestamp means the banner was never dismissed.
 */
package com.ralnenix.blossom.push.pushoptinbanner.data

import kotlinx.serialization.Serializable

@Serializable
data class PushOptInBannerState(
    val lastDismissedTimestamp: Long? = null,
)

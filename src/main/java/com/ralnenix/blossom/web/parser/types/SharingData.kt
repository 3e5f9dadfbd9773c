package com.ralnenix.blossom.web.parser.types

import kotlinx.serialization.Serializable

/**
 * The "sharing" bridge value: the [title] and the [link] to share.
 */
@Serializable
internal data class SharingData(val title: String, val link: String)

/*
 * One serializable, parcelable navigation entry; only type is required, and children nest entries
 * into a tree.
 */
package com.ralnenix.blossom.account.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ApiServiceEntry(
    val type: String,
    val l10n: String? = null,
    val label: String? = null,
    val url: String? = null,
    val children: List<ApiServiceEntry>? = null,
) : Parcelable

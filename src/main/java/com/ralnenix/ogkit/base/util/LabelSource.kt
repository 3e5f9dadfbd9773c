package com.ralnenix.ogkit.base.util

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

/**
 * Where a label's text comes from: a string resource, a string resource looked up by its name,
 * or a plain string.
 */
@Serializable
sealed class LabelSource {
    @Serializable
    data class Resource(@StringRes val resId: Int) : LabelSource()

    @Serializable
    data class ResourceName(val name: kotlin.String) : LabelSource()

    @Serializable
    data class String(val value: kotlin.String) : LabelSource()
}

package com.ralnenix.ogkit.ui.util

import android.content.Context
import android.util.TypedValue

/**
 * The drawable resource the context's theme sets as its up (home-as-up) indicator.
 */
fun Context.resolveResourceId(): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(androidx.appcompat.R.attr.homeAsUpIndicator, typedValue, true)
    return typedValue.resourceId
}

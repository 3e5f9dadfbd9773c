package com.ralnenix.ogkit.ui.catalog.elements.appbar

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralnenix.ogkit.base.util.LabelSource

/**
 * The text of this label: the string resource, the string resource found by its name (the name
 * itself when there is no such resource), or the plain string.
 */
@SuppressLint("DiscouragedApi")
@Composable
internal fun LabelSource.asString(): String = when (this) {
    is LabelSource.Resource -> stringResource(resId)
    is LabelSource.ResourceName -> {
        val context = LocalContext.current
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        if (resId != 0) stringResource(resId) else name
    }
    is LabelSource.String -> value
}

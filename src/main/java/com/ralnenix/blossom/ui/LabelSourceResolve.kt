package com.ralnenix.blossom.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.base.util.LabelSource

/**
 * The text of a [LabelSource]: a string resource read from [context], a resource name looked up
 * as an [l10n] key, or the plain string itself.
 */
fun LabelSource.resolve(context: Context, l10n: OGL10n): String = when (this) {
    is LabelSource.Resource -> context.getString(resId)
    is LabelSource.ResourceName -> l10n.resolve(name)
    is LabelSource.String -> value
}

/** [resolve] with the composition's context and the theme's l10n. */
@Composable
fun LabelSource.resolve(): String = resolve(LocalContext.current, getL10n())

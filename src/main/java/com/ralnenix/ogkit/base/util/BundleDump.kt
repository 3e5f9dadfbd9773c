package com.ralnenix.ogkit.base.util

import android.os.Bundle

/**
 * Renders [bundle] as one "key=value" line per entry, nested bundles indented one level deeper
 * than their key; [depth] counts that nesting.
 */
fun dumpRec(indent: String, depth: Int, bundle: Bundle): String = buildString {
    for (key in bundle.keySet()) {
        @Suppress("DEPRECATION")
        val value = bundle.get(key)
        append('\n').append(indent).append(key).append('=')
        if (value is Bundle) append(dumpRec("$indent  ", depth + 1, value)) else append(value)
    }
}

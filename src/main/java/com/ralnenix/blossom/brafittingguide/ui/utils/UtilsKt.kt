package com.ralnenix.blossom.brafittingguide.ui.utils

/**
 * Converts a size string (e.g. "70D") into its slider value, which is its index in [sizes] (0.0f, 1.0f, ...).
 * Returns 0f if [sizes] is empty or does not contain [size].
 */
fun toSliderValue(size: String, sizes: List<String>): Float =
    if (sizes.isEmpty() || !sizes.contains(size)) {
        0f
    } else {
        // A duplicated size maps to its first position, e.g. "70D" in ["70C","70D","70D"] gives
        // 1f.
        sizes.indexOf(size).toFloat()
    }

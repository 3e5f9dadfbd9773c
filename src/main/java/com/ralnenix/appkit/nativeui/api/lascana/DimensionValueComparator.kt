/*
 * Orders dimension values by their text using the size-aware name ordering of
 * DimensionValueNameComparator.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.model.domain.Dimension

object DimensionValueComparator : Comparator<Dimension.Value> {

    override fun compare(a: Dimension.Value, b: Dimension.Value): Int {
        return DimensionValueNameComparator.compare(a.text, b.text)
    }
}

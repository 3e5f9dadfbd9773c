/*
 * Contract turning an optional currency code and amount into price text.
 */
package com.ralnenix.blossom.search.repository

interface PriceFormatter {
    fun format(currencyCode: String?, amount: Int?, withPrefix: Boolean): String
}

/*
 * Contract for clearing stored search history, which ClearSearchHistoryOnCountryChange does
 * without waiting.
 */
package com.ralnenix.blossom.search.api

interface SearchHistoryClear {
    fun clear()
}

package com.ralnenix.blossom.storefinder.ui.overview

/**
 * The two views of the store finder overview: the store list and the map.
 */
enum class StoreFinderPages {
    LIST,
    MAP,
}

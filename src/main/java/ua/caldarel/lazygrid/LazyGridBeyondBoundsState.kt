/*
 * Holds the LazyGridState for beyond-bounds handling.
 */
package ua.caldarel.lazygrid

class LazyGridBeyondBoundsState(
    val state: LazyGridState,
)

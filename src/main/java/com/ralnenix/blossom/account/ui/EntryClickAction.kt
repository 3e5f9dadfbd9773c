/*
 * Turns a click on one navigation entry into a no-argument function that hands that entry to the
 * callback.
 */
package com.ralnenix.blossom.account.ui

import com.ralnenix.blossom.account.navigation.UIServiceEntry

internal class EntryClickAction(
    private val onEntryClicked: (UIServiceEntry) -> Unit,
    private val entry: UIServiceEntry,
    private val classId: kotlin.Int,
) : kotlin.Function0<Unit> {
    override fun invoke() {
        // Both branches make the same call, so every classId value forwards the stored entry.
        when (classId) {
            0 -> {
                onEntryClicked(this.entry)
            }
            else -> {
                onEntryClicked(this.entry)
            }
        }
    }
}

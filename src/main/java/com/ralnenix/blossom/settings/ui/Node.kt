package com.ralnenix.blossom.settings.ui

/**
 * One row of the settings list: a section header or an entry that sends [Entry.event] when tapped.
 */
sealed interface Node {
    data class Section(val title: String) : Node

    /**
     * [switchState] is null for entries without a switch.
     */
    data class Entry(
        val title: String,
        val summary: String?,
        val switchState: SwitchState?,
        val event: SettingsContract.Event,
    ) : Node
}

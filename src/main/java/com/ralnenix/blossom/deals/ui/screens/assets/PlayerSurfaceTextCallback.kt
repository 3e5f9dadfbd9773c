package com.ralnenix.blossom.deals.ui.screens.assets

/**
 * Adapts separate text and completion handlers into one (String) -> Unit.
 */
internal class PlayerSurfaceTextCallback(
    private val onText: (String) -> Unit,
    private val onDone: () -> Unit,
) : (String) -> Unit {
    /**
     * Passes [it] to `onText` and then calls `onDone`.
     *
     * @param it The text to process.
     */
    override fun invoke(it: String) {
        // onText runs before onDone, so onDone can rely on the text being handled.
        onText(it)
        onDone()
    }
}

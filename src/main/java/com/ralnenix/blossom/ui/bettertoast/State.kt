package com.ralnenix.blossom.ui.bettertoast

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Represents the current state of the toast within [BetterToastHost].
 */
internal sealed interface State {

    /**
     * Represents that no toast is shown.
     */
    data object None : State

    /**
     * Represents data which should be used for showing a toast within [BetterToastHost].
     *
     * @property message Message that should be shown within the toast.
     * @property icon Icon that should be shown within the toast.
     * @property status Status of the toast.
     */
    data class Toast(
        val message: LabelSource,
        val icon: AssetDefinition? = null,
        val id: BetterToastId,
        val status: Status,
    ) : State
}

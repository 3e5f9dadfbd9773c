package com.ralnenix.blossom.ui.bettertoast

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition

import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Represents a queued toast with all of the required data for showing a message in [BetterToastHost].
 *
 * @property id Unique identifier of the toast.
 * @property message Message that should be shown within the toast.
 * @property icon Icon that should be shown within the toast.
 * @property duration Amount of time until the toast will disappear.
 * @property status Status of the toast.
 */
internal data class QueuedToast(
    val message: LabelSource,
    val icon: AssetDefinition?,
    val duration: Duration,
    val status: Status,
) {

    /**
     * The id is generated in the class body, not the constructor, so it is left out of equals,
     * hashCode and copy; two toasts with identical content still get distinct ids, and copy()
     * produces a new id.
     */
    @OptIn(ExperimentalUuidApi::class)
    val id: BetterToastId = BetterToastId(Uuid.random().toString())
}

package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

/**
 * How a bra part (underbust band or cup) fits; [value] is the text sent to the recommendation
 * endpoint. The order is the order of the fit selector's buttons.
 */
@Serializable
enum class BraFit(val value: String) {
    TIGHT("tight"),
    OK("ok"),
    WIDE("wide"),
}

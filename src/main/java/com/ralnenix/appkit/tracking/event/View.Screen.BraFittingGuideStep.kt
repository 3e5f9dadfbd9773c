package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * One bra fitting guide step; step 3 gives the page title "Step 3".
 */
@Serializable
data class BraFittingGuideStep(
    val step: Int
) : View.Screen(
    pageType = PageType.BraFittingGuide,
    pageTitle = "Step $step",
) {

    override fun describe(): Map<String, Any?> {
        return super.describe() + ("step" to step)
    }

}

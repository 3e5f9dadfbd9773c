package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View

/**
This internal class handles the tracking of events.
It ensures that certain events are tracked only once.
@param ogTracking The tracking interface used to log events.
 */
internal class TrackingUseCase(
    private val ogTracking: OGTracking
) {

    /**
     * Holds every event tracked so far, but only the once-only kinds below are ever skipped
     * because of it.
     */
    private val trackedEvents = mutableSetOf<OGEvent>()

    /**
     * Track the given event, ensuring that certain events are tracked only once.
     * @param event The event to be tracked.
     */
    fun trackEvent(event: OGEvent) {
        // An event is sent unless it was seen before and is one of the once-only kinds; other
        // events repeat every time.
        if (event !in trackedEvents || !(
                // events which should be tracked only once
                event == Interaction.ProductDetailUseMediaGallery ||
                    event is Interaction.ProductDetailViewRecommendation ||
                    event == Interaction.ProductDetailViewReviews ||
                    event is View.ProductDetailPromotion
                )
        ) {
            ogTracking.track(event)
            // Relies on the event's equality, so an equal ProductDetailViewRecommendation or
            // ProductDetailPromotion instance counts as already tracked.
            trackedEvents += event
        }
    }

}

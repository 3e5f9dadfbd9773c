/*
 * Adapts a one-argument callback into a no-argument function by choosing a fixed argument from
 * classId. This lets a caller pass it wherever a plain () -> Unit is expected.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderPages
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract

/**
 * The casts to T are unchecked because T is erased. The caller must pair each classId with a
 * lambda whose parameter type matches that case's value; otherwise the mismatch shows up only when
 * the lambda uses the value.
 */
@Suppress("UNCHECKED_CAST")
internal class MessageScreenLambda<T>(
    private val classId: Int,
    private val lambda: (T) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Several ids deliver the same value: 0, 20 and 21 pass false; 4, 5 and 8 pass InfoClick;
        // 9 to 12 pass Next. Any id outside 0 to 23, negatives included, falls to the last branch
        // and delivers OnLegalClicked.
        when (this.classId) {
            0 -> this.lambda(false as T)
            1 -> this.lambda(AssortmentContract.AssortmentEvent.Refresh(true) as T)
            2 -> this.lambda(BraFittingGuideContract.Event.Back as T)
            3 -> this.lambda(BraFittingGuideContract.Event.Close as T)
            4 -> this.lambda(BraFittingGuideContract.Event.InfoClick as T)
            5 -> this.lambda(BraFittingGuideContract.Event.InfoClick as T)
            6 -> this.lambda(BraFittingGuideContract.Event.Close as T)
            7 -> this.lambda(BraFittingGuideContract.Event.MeasureButtonClick as T)
            8 -> this.lambda(BraFittingGuideContract.Event.InfoClick as T)
            9 -> this.lambda(BraFittingGuideContract.Event.Next as T)
            10 -> this.lambda(BraFittingGuideContract.Event.Next as T)
            11 -> this.lambda(BraFittingGuideContract.Event.Next as T)
            12 -> this.lambda(BraFittingGuideContract.Event.Next as T)
            13 -> this.lambda(BraFittingGuideContract.Event.StoreFinder as T)
            // Ids 14 and 15 wrap a tracking interaction in a new event on every call instead of
            // passing a fixed object.
            14 -> this.lambda(
                ProductDetailContract.Event.TrackingEvent(Interaction.ProductDetailViewReviews) as T
            )
            15 -> this.lambda(
                ProductDetailContract.Event.TrackingEvent(Interaction.ProductDetailUseMediaGallery) as T
            )
            16 -> this.lambda(StoreFinderContract.Event.NavigateBack as T)
            17 -> this.lambda(StoreFinderPages.LIST as T)
            18 -> this.lambda(StoreFinderPages.MAP as T)
            19 -> this.lambda("" as T)
            20 -> this.lambda(false as T)
            21 -> this.lambda(false as T)
            22 -> this.lambda(PushOptInContract.Event.UpdatePush(false) as T)
            23 -> this.lambda(PushOptInContract.Event.UpdatePush(true) as T)
            else -> this.lambda(
                PushOptInContract.Event.OnLegalClicked as T
            )
        }
    }
}

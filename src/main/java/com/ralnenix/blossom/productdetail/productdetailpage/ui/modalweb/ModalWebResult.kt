/*
 * Result returned from the modal web dialog; it is Parcelable so it can be stored in an Android
 * Bundle.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface ModalWebResult : Parcelable {
    @Parcelize
    data class SelectProduct(
        val productId: String,
    ) : ModalWebResult
}

/*
 * Holds a banner's six optional strings and makes them both kotlinx-serializable and Parcelable.
 * writeToParcel writes the fields in constructor order. CREATOR, backed by the nested Creator,
 * reads them back in that same order into the constructor positions. Adding, removing or
 * reordering a field must therefore change both sides together.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ApiBannerState(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val imageName: String? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(imageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiBannerState> = Creator()
    }

    class Creator : Parcelable.Creator<ApiBannerState> {
        override fun createFromParcel(parcel: Parcel): ApiBannerState {
            return ApiBannerState(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ApiBannerState?> {
            return arrayOfNulls(size)
        }
    }
}

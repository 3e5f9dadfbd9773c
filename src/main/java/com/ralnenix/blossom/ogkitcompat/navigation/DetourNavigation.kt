/*
 * Describes a redirect to newUrl as a custom Navigation that is parcelled by hand, and can also
 * record the replaced URL, a reason and a referer. writeToParcel stores the four strings in field
 * order, and the parcel constructor used by CREATOR reads them back in that same order.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import android.os.Parcel
import android.os.Parcelable
import com.ralnenix.ogkit.navigation.Navigation

/**
 * [Navigation] variant that will be used when we're redirecting the user to an
 * alternative URL.
 */
data class DetourNavigation(
    val oldUrl: String? = null,
    val newUrl: String,
    val reason: String? = null,
    val referer: String? = null,
) : Navigation.Custom() {
    /**
     * newUrl is asserted non-null, so a parcel with a null in that slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldUrl)
        parcel.writeString(newUrl)
        parcel.writeString(reason)
        parcel.writeString(referer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetourNavigation> {
        override fun createFromParcel(parcel: Parcel): DetourNavigation = DetourNavigation(parcel)

        override fun newArray(size: Int): Array<DetourNavigation?> = arrayOfNulls(size)
    }
}

/*
 * Records a redirect from an optional old URL to a required new URL, with an optional reason and
 * referer. It is parcelled as four strings in field order.
 */
package com.ralnenix.ogkit.navigation

import android.os.Parcel
import android.os.Parcelable

data class DetourNavigation(
    val oldUrl: String?,
    val newUrl: String,
    val reason: String?,
    val referer: String?
) : Navigation.Custom() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(oldUrl)
        dest.writeString(newUrl)
        dest.writeString(reason)
        dest.writeString(referer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("JAVA_CLASS_ON_COMPANION")
        @JvmField
        val CREATOR: Parcelable.Creator<DetourNavigation> = object : Parcelable.Creator<DetourNavigation> {
            override fun createFromParcel(parcelIn: Parcel): DetourNavigation = DetourNavigation(
                parcelIn.readString(),
                parcelIn.readString()!!,
                parcelIn.readString(),
                parcelIn.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DetourNavigation>(size)
        }
    }
}

/*
 * Carries the parameters of an AR viewer request and lets them travel through an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order: baseUri, fileUrl, resizable,
 * link, title, mode, verticalPlacement, sound. Each nullable Boolean is written as a presence int,
 * followed by a value int only when present, so the reader knows whether to read a second int.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Triggers the Navigation to the AR-Viewer
 */
data class ARNavigation(
    val baseUri: Uri,
    val fileUrl: String,
    val resizable: Boolean?,
    val link: Uri?,
    val title: String?,
    val mode: String?,
    val verticalPlacement: Boolean?,
    val sound: Uri?
) : Navigation.Custom() {

    companion object {

        @Suppress("JAVA_CLASS_ON_COMPANION")
        @JvmField
        val CREATOR: Parcelable.Creator<ARNavigation> = object : Parcelable.Creator<ARNavigation> {
            override fun createFromParcel(parcelIn: Parcel): ARNavigation = ARNavigation(
                baseUri = parcelIn.readParcelable(Uri::class.java.classLoader)!!,
                fileUrl = parcelIn.readString()!!,
                // a leading 0 marks a null value, otherwise the value follows
                resizable = parcelIn.readInt().let {
                    // For example, true is written as 1 then 1 and read back as true. Null is
                    // written as a single 0, so no second int is read and the next field stays
                    // aligned.
                    if (it == 0) null else parcelIn.readInt() != 0
                },
                link = parcelIn.readParcelable(Uri::class.java.classLoader),
                title = parcelIn.readString(),
                mode = parcelIn.readString(),
                verticalPlacement = parcelIn.readInt().let {
                    if (it == 0) null else parcelIn.readInt() != 0
                },
                sound = parcelIn.readParcelable(Uri::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ARNavigation>(size)
        }
    }

    /**
     * The order of writes here must match the order of reads in createFromParcel, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(baseUri, flags)
        dest.writeString(fileUrl)
        dest.writeInt(
            if (resizable == null) {
                0
            } else {
                1
            }
        )
        if (resizable != null) {
            // compareTo(false) gives 1 for true and 0 for false, which the reader turns back into
            // a Boolean by testing for non-zero.
            dest.writeInt(resizable.compareTo(false))
        }
        dest.writeParcelable(link, flags)
        dest.writeString(title)
        dest.writeString(mode)
        dest.writeInt(
            if (verticalPlacement == null) {
                0
            } else {
                1
            }
        )
        if (verticalPlacement != null) {
            dest.writeInt(verticalPlacement.compareTo(false))
        }
        dest.writeParcelable(sound, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}

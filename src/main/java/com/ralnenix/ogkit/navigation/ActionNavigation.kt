/*
 * Pairs a URL with a callback. When parcelled, the URL is written first and then the lambda as a
 * Serializable, and CREATOR reads them back in that order and casts the object back to a function
 * type.
 */
package com.ralnenix.ogkit.navigation

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ActionNavigation(
    val url: String,
    val action: () -> Unit
) : Navigation.Custom() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // This cast only succeeds when the lambda object at runtime implements Serializable.
        dest.writeSerializable(action as Serializable)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("JAVA_CLASS_ON_COMPANION")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNavigation> = object : Parcelable.Creator<ActionNavigation> {
            override fun createFromParcel(source: Parcel): ActionNavigation = ActionNavigation(
                url = source.readString()!!,
                action = @Suppress("UNCHECKED_CAST") (source.readSerializable() as () -> Unit)
            )

            override fun newArray(size: Int) = arrayOfNulls<ActionNavigation>(size)
        }
    }
}

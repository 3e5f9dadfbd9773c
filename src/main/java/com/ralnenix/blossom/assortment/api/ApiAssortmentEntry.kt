/*
 * Models one node of a tree of assortment entries, with an optional image, display mode, child
 * entries, banner URL and banner states, and writes its own Android Parcel format so it can be
 * passed between components. writeToParcel and Creator.createFromParcel must stay in lockstep,
 * since fields are read back purely by position. Each nullable nested value is preceded by an int
 * flag, 0 for null and 1 for present, and each list also carries its size after the flag.
 * resolvedState is skipped by JSON serialization but still travels in the parcel.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ApiAssortmentEntry(
    val type: String,
    val id: String? = null,
    val l10n: String? = null,
    val label: String? = null,
    val icon: ApiAssortmentImage? = null,
    val displayType: DisplayMode? = null,
    val children: List<ApiAssortmentEntry>? = null,
    val teaser: ApiAssortmentImage? = null,
    // banner links & states support:
    val url:    String? = null,
    val states: List<ApiBannerState>? = null,
    // not part of the serialized JSON
    @Transient
    val resolvedState: ApiBannerState? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(l10n)
        parcel.writeString(label)
        // For example, a present icon writes 1 followed by the icon's own fields, while a null
        // icon writes only 0.
        parcel.writeInt(if (icon == null) 0 else 1)
        if (icon != null) icon.writeToParcel(parcel, flags)
        parcel.writeInt(if (displayType == null) 0 else 1)
        if (displayType != null) displayType.writeToParcel(parcel, flags)
        // Two children produce 1, then 2, then each child's full record written recursively, so
        // the parcel mirrors the whole subtree.
        parcel.writeInt(if (children == null) 0 else 1)
        if (children != null) {
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (teaser == null) 0 else 1)
        if (teaser != null) teaser.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeInt(if (states == null) 0 else 1)
        if (states != null) {
            parcel.writeInt(states.size)
            states.forEach { it.writeToParcel(parcel, flags) }
        }
        // not part of the serialized JSON, but part of the parcel
        parcel.writeInt(if (resolvedState == null) 0 else 1)
        // This is the last field in the record, so the reader must consume this flag last.
        if (resolvedState != null) resolvedState.writeToParcel(parcel, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ApiAssortmentEntry> {
        /**
         * type is always written non-null, so the !! holds for a parcel written by writeToParcel,
         * but any change in field order would misread it.
         */
        override fun createFromParcel(parcel: Parcel): ApiAssortmentEntry = ApiAssortmentEntry(
            parcel.readString()!!,
            parcel.readString(),            // id
            parcel.readString(),            // l10n
            parcel.readString(),            // label
            if (parcel.readInt() == 0) null else parcelableCreator<ApiAssortmentImage>().createFromParcel(parcel),    // icon
            if (parcel.readInt() == 0) null else parcelableCreator<DisplayMode>().createFromParcel(parcel),           // displayType
            if (parcel.readInt() == 0) null
            else ArrayList<ApiAssortmentEntry>().also { entries ->
                repeat(parcel.readInt()) {
                    // Recursing through the companion CREATOR rebuilds nested children at any
                    // depth.
                    entries.add(CREATOR.createFromParcel(parcel))
                }
            },                              // children
            if (parcel.readInt() == 0) null else parcelableCreator<ApiAssortmentImage>().createFromParcel(parcel),    // teaser
            parcel.readString(),            // url
            if (parcel.readInt() == 0) null
            else ArrayList<ApiBannerState>().also { states ->
                repeat(parcel.readInt()) {
                    states.add(ApiBannerState.CREATOR.createFromParcel(parcel))
                }
            },                              // states
            if (parcel.readInt() == 0) null else ApiBannerState.CREATOR.createFromParcel(parcel) // resolvedState
        )

        override fun newArray(size: Int): Array<ApiAssortmentEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiAssortmentEntry> = Creator()
    }
}

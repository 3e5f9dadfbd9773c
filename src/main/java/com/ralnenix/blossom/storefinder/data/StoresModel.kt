/*
 * Holds a list of store entries decoded with kotlinx.serialization, which can be sorted by
 * distance from a device location, formatted for display, and passed between Android components as
 * a Parcel. An Entry's distance is filled in by setDistance and then read by compareTo, distance()
 * and humanReadableDistance, so sorting or showing a distance only makes sense after setDistance
 * has run. Parcel writing and reading must match field for field, with a presence flag written
 * before the nullable map and the distance. OpeningDuration keeps "HH:mm" strings and converts
 * them to the device's short time format on request.
 */
package com.ralnenix.blossom.storefinder.data

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

@Keep
@Serializable
data class StoresModel(
   val shopDetails: List<Entry>? = null
) {
    /**
     * Every field has a default, so decoding still succeeds when a key is missing: text fields
     * become null and coordinates become 0.0.
     */
    @Keep
    @Serializable
    data class Entry(
        val name: String? = null,
        val icon: String? = null,
        val title: String? = null,
        val description: String? = null,
        val addressPlace: String? = null,
        val addressStreet: String? = null,
        val addressPostcode: String? = null,
        val addressCity: String? = null,
        val contactPhone: String? = null,
        val contactEmail: String? = null,
        val locationLon: Double = 0.0,
        val locationLat: Double = 0.0,
        val openingHoursStruct: Map<String, List<OpeningDuration>>? = null,
        val type: String? = null,
        private var distance: Double? = null
    ) : Parcelable, Comparable<Entry> {

        /**
         * If this entry has no distance, the result is 0, so it ties with everything. A missing
         * distance on the other entry counts as 0.0, so 500 m compared with null gives a positive
         * result.
         */
        override fun compareTo(other: Entry): Int =
            distance?.compareTo(other.distance ?: 0.0) ?: 0

        /**
         * String.format prints a null part as "null", so an entry with no postcode yields
         * something like "Main St, null Town".
         */
        fun address(): String = String.format("%s, %s %s", addressStreet, addressPostcode, addressCity)

        fun addressForAccessibility(): String = String.format("%s, %s", addressStreet, addressCity)

        override fun describeContents(): Int {
            return 0
        }

        fun distance(): Double? = distance

        /**
         * Converts metres to kilometres, showing one decimal below 10 km and a truncated whole
         * number above. For example, 2345 m gives "2.3 km" and 15600 m gives "15 km". The decimal
         * separator follows the default locale, and a null or zero distance gives "".
         */
        fun humanReadableDistance(): String =
            distance?.let { dist ->
                val km = dist / 1000
                if (km == 0.0) {
                    ""
                } else {
                    if (km < 10) String.format("%.1f km", km) else String.format("%d km", km.toInt())
                }
            } ?: ""

        fun isPartnerStore(): Boolean = type == "partner"

        /**
         * A null location stores 0.0 rather than null, which humanReadableDistance then shows as
         * an empty string. Otherwise the value is the distance in metres from the given location
         * to a Location built from this store's coordinates. The "static" provider name is only a
         * label.
         */
        fun setDistance(location: Location?) {
            if (location == null) {
                distance = 0.0
                return
            }
            distance = location.distanceTo(Location("static").apply {
                this.latitude = locationLat
                this.longitude = locationLon
            }).toDouble()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(name)
                writeString(icon)
                writeString(title)
                writeString(description)
                writeString(addressPlace)
                writeString(addressStreet)
                writeString(addressPostcode)
                writeString(addressCity)
                writeString(contactPhone)
                writeString(contactEmail)
                writeDouble(locationLon)
                writeDouble(locationLat)
                // map: presence flag, size, then key and durations per entry
                openingHoursStruct.let { map ->
                    if (map == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(map.size)
                        // Each key is followed by the number of its durations, so the reader knows
                        // how many OpeningDuration records to read for that key.
                        for (pair in map) {
                            writeString(pair.key)
                            writeInt(pair.value.size)
                            for (item in pair.value) {
                                item.writeToParcel(this, flags)
                            }
                        }
                    }
                }
                // The type is written after the map and before the distance, and the reader
                // expects exactly that order.
                writeString(type)
                // distance: presence flag, then value
                distance.let { dist ->
                    if (dist == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(dist)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Entry> = object : Parcelable.Creator<Entry> {
                // Reads values in exactly the order writeToParcel writes them, so any change to
                // one side must be made to the other as well.
                override fun createFromParcel(parcel: Parcel): Entry =
                    with(parcel) {
                        Entry(
                            name = readString(),
                            icon = readString(),
                            title = readString(),
                            description = readString(),
                            addressPlace = readString(),
                            addressStreet = readString(),
                            addressPostcode = readString(),
                            addressCity = readString(),
                            contactPhone = readString(),
                            contactEmail = readString(),
                            locationLon = readDouble(),
                            locationLat = readDouble(),
                            openingHoursStruct = run {
                                if (readInt() == 0) {
                                    null
                                } else {
                                    val n = readInt()
                                    val map = mutableMapOf<String?, MutableList<OpeningDuration>>()
                                    // When n is 0 the range 1..0 is empty, so an empty map is
                                    // produced rather than null. The inner readInt is evaluated
                                    // once, when its range is built.
                                    for (i in  1..n) {
                                        map[readString()] = mutableListOf<OpeningDuration>().apply {
                                            for (x in 1..readInt()) {
                                                add(OpeningDuration.CREATOR.createFromParcel(parcel))
                                            }
                                        }
                                    }
                                    // Keys are read as nullable because readString can return
                                    // null. They are then treated as a non-null key map.
                                    @Suppress("UNCHECKED_CAST")
                                    map as Map<String, List<OpeningDuration>>
                                }
                            },
                            type = readString(),
                            distance = if (readInt() == 0) {
                                null
                            } else {
                                readDouble()
                            }
                        )
                    }

                override fun newArray(size: Int): Array<Entry?> = arrayOfNulls(size)

            }
        }
    }

    @Keep
    @Serializable
    data class OpeningDuration(
        val from: String? = null,
        val to: String? = null
    ) : Parcelable {

        /**
         * Parses the value with the fixed English "HH:mm" formatter and re-formats it in the
         * default locale's short time style, so "18:30" can become "6:30 PM" or stay "18:30". A
         * null value returns null. Any parse or format error is logged, and the raw value is
         * returned unchanged.
         */
        private fun parseAndLocalize(backendValue: String?): String? {
            return try {
                val localeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
                backendValue?.run { backendHourFormat.parse(this) }?.run { localeFormat.format(this) }
            }  catch (e: Throwable) {
                Timber.e(e, "failed parsing date - ignored")
                backendValue
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        fun localizedFrom(): String? = parseAndLocalize(from)

        fun localizedTo(): String? = parseAndLocalize(to)

        /**
         * Writes from and then to, the same order that CREATOR reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(from)
                writeString(to)
            }
        }

        companion object {
            /**
             * A single formatter is shared by all instances. Its fixed English locale lets backend
             * times parse the same way whatever the device locale is.
             */
            private val backendHourFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            @JvmField
            val CREATOR: Parcelable.Creator<OpeningDuration> = object : Parcelable.Creator<OpeningDuration> {
                override fun createFromParcel(parcel: Parcel): OpeningDuration =
                    OpeningDuration(
                        from = parcel.readString(),
                        to = parcel.readString()
                    )

                override fun newArray(size: Int): Array<OpeningDuration?> = arrayOfNulls(size)

            }
        }
    }

}

package com.ralnenix.ogkit.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Subclasses write only their own fields to the parcel, so this flag is not part of the parcelled
 * form.
 */
sealed class Navigation : Parcelable {
    /**
     * Wether or not the default navigation animations should be used. By default, this is set to true.
     */
    private var useDefaultAnimations = true

    /**
     * Disables the default navigation animations.
     */
    fun setUseDefaultAnimations() {
        this.useDefaultAnimations = false
    }

    /**
     *  A navigation that is implemented outside of this module.
     */
    abstract class Custom : Navigation()

    /**
     * A navigation described by a url and a [route].
     *
     * @param arguments the optional arguments passed to the navigation
     * @param url the url of the navigation target
     * @param nonTabNavigation whether the navigation does not target a tab
     * @param resetTargetTabBackstack whether the back stack of the target tab is reset
     * @param popPredecessor whether the predecessor is removed from the back stack
     * @param isDialog whether the target is shown as a dialog
     * @param route the route of the navigation target
     */
    data class JetpackNavigation(
        val arguments: Bundle? = null,
        val url: String,
        val nonTabNavigation: Boolean = false,
        val resetTargetTabBackstack: Boolean = false,
        var popPredecessor: Boolean = false,
        val isDialog: Boolean = false,
        val route: Route
    ) : Navigation() {

        /**
         * Marker interface for the route
         */
        interface Route

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int = 0

        /**
         * Fields go in a fixed order, and a reader must consume them in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeBundle accepts null, so absent arguments need no separate marker.
            parcel.writeBundle(arguments)
            parcel.writeString(url)
            // Booleans are stored as ints, 1 for true and 0 for false.
            parcel.writeInt(if (nonTabNavigation) 1 else 0)
            parcel.writeInt(if (resetTargetTabBackstack) 1 else 0)
            parcel.writeInt(if (popPredecessor) 1 else 0)
            parcel.writeInt(if (isDialog) 1 else 0)
            // writeValue only handles types Parcel knows, such as Parcelable or Serializable, so a
            // Route of any other type makes this throw.
            parcel.writeValue(route)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JetpackNavigation> = object : Parcelable.Creator<JetpackNavigation> {
                override fun createFromParcel(parcel: Parcel): JetpackNavigation = JetpackNavigation(
                    arguments = parcel.readBundle(JetpackNavigation::class.java.classLoader),
                    url = parcel.readString()!!,
                    nonTabNavigation = parcel.readInt() != 0,
                    resetTargetTabBackstack = parcel.readInt() != 0,
                    popPredecessor = parcel.readInt() != 0,
                    isDialog = parcel.readInt() != 0,
                    route = parcel.readValue(JetpackNavigation::class.java.classLoader) as Route,
                )

                override fun newArray(size: Int): Array<JetpackNavigation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A navigation that will reset the back stack to the start destination.
     *
     * @param startDestination the JetpackNavigation the back stack is reset to
     */
    data class ResetDestination(
        val startDestination: JetpackNavigation
    ) : Navigation() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested fields are written inline with no presence marker, the same layout as a
            // bare JetpackNavigation.
            startDestination.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResetDestination> = object : Parcelable.Creator<ResetDestination> {
                override fun createFromParcel(parcel: Parcel): ResetDestination =
                    ResetDestination(JetpackNavigation.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<ResetDestination?> = arrayOfNulls(size)
            }
        }
    }

    /**
     *  A navigation with the sole purpose of cleaning the back stack
     *
     *  @property navigation: an optional JetpackNavigation containing information on where to navigate after the back stack is clean.
     */
    data class ResetEverything(
        val navigation: JetpackNavigation?
    ) : Navigation() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (navigation == null) {
                // A leading int of 0 means no navigation follows, and 1 means a full
                // JetpackNavigation follows. For example, null writes just one int.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                navigation.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResetEverything> = object : Parcelable.Creator<ResetEverything> {
                override fun createFromParcel(parcel: Parcel): ResetEverything = ResetEverything(
                    if (parcel.readInt() == 0) null else JetpackNavigation.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<ResetEverything?> = arrayOfNulls(size)
            }
        }
    }

    /**
     *  A navigation combining several navigations.
     *
     *  @property navigations: the list of JetpackNavigation commands
     */
    data class CompositeNavigation(
        val navigations: ArrayList<JetpackNavigation>
    ) : Navigation() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so the reader knows how many entries follow. An empty list
            // writes only 0.
            parcel.writeInt(navigations.size)
            // Entries are written inline in list order with no separators.
            navigations.forEach { navigation ->
                navigation.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompositeNavigation> = object : Parcelable.Creator<CompositeNavigation> {
                override fun createFromParcel(parcel: Parcel): CompositeNavigation = CompositeNavigation(
                    (0 until parcel.readInt()).mapTo(ArrayList()) { JetpackNavigation.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int): Array<CompositeNavigation?> = arrayOfNulls(size)
            }
        }
    }
}

/*
 * Custom navigation event, parcelable through @Parcelize, carrying one bottom-navigation
 * visibility flag.
 */
package com.ralnenix.blossom.base

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomNavVisibilityNavigation(
    val visible: Boolean,
) : Navigation.Custom()

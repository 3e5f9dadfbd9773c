/*
 * Type-safe navigation route carrying an optional storedEntryKey, which is null unless given.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route

import kotlinx.serialization.Serializable

@Serializable
data class AssortmentRoute(val storedEntryKey: String? = null) : Route

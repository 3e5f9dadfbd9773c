/*
 * Serializable, argument-free navigation route object identifying the account screen destination.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.navigation.Navigation

import kotlinx.serialization.Serializable

@Serializable
data object AccountRoute : Navigation.JetpackNavigation.Route

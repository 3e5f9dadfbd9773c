/*
 * Serializable navigation route carrying the resolved login or register page URL.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class ModalLoginRoute(val url: String) : Navigation.JetpackNavigation.Route

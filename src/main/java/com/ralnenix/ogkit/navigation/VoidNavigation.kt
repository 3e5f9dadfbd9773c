/*
 * Stateless parcelable custom navigation singleton that carries no URL or data.
 */
package com.ralnenix.ogkit.navigation

import kotlinx.parcelize.Parcelize

@Parcelize
data object VoidNavigation : Navigation.Custom()

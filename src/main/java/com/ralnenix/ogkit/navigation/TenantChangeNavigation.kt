/*
 * Parcelable custom navigation holding the URL, optional referrer and the tenant id to switch to.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri

import kotlinx.parcelize.Parcelize

@Parcelize
data class TenantChangeNavigation(
    val uri: Uri,
    val referrerUri: Uri?,
    val targetTenantId: String
) : Navigation.Custom()

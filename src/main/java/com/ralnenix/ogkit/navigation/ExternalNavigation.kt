package com.ralnenix.ogkit.navigation

import android.net.Uri

import kotlinx.parcelize.Parcelize

/**
 * Open URLs which should open outside our app
 */
@Parcelize
data class ExternalNavigation(
    val uri: Uri,
    val openInCustomTab: Boolean,
    var popPredecessor: Boolean
) : Navigation.Custom()

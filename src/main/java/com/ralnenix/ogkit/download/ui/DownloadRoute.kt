/*
 * Serializable navigation route carrying the download url, an optional referrer and mimetype, and
 * an explicit-download flag.
 */
package com.ralnenix.ogkit.download.ui

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class DownloadRoute(
  public val url: String,
  public val referrer: String? = null,
  public val mimetype: String? = null,
  public val isExplicitDownload: Boolean = false,
): Navigation.JetpackNavigation.Route

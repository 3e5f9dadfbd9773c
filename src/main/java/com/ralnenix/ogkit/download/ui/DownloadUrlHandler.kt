package com.ralnenix.ogkit.download.ui

import android.net.Uri
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * Returns a download navigation when the mimetype is supported or the "download" parameter is present,
 * unless the "download_ignore" parameter is set.
 */
public class DownloadUrlHandler internal constructor(
  private val configStateFlow: StateFlow<DownloadFeatureConfig>,
  private val downloadRepository: DownloadRepository,
): UrlHandler {
  public companion object {}
  /**
   * The opt-out key wins over everything, even an explicit "download" key.
   */
  override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
    if (parameter.containsKey("download_ignore")) return null

    var downloadUrl = url

    // A blank mimetype is treated as absent, so the route gets null rather than an empty string.
    val mimetype = (parameter.getOrDefault("mimetype", null) as? String)?.ifBlank { null }
    // Lazy so the mimetype check runs only when the "download" key is absent.
    val isMimeTypeSupported by lazy { isSupportedMimetype(url, mimetype) }
    val isDownloadKeyPresent = parameter.containsKey("download")

    if (!isMimeTypeSupported && !isDownloadKeyPresent) return null

    // Base64 PDF data is stored in the repository and referenced by a generated app URL
    if (downloadUrl.startsWith("data:application/pdf;base64")) {
      // The data URL is replaced by a unique app URL and the original is kept in the repository
      // under that key.
      downloadUrl = "app://download/data/${UUID.randomUUID()}"
      downloadRepository.downloadData[downloadUrl] = url
    }

    // The route's isExplicitDownload reflects only whether the "download" key was present.
    return Navigation.JetpackNavigation(url = downloadUrl, route = DownloadRoute(downloadUrl, referrer, mimetype, isDownloadKeyPresent))
  }

  /**
   * Supported while the feature is enabled and either the mimetype is one of the configured ones
   * or the url matches one of the configured matchers.
   */
  private fun isSupportedMimetype(url: String, mimetype: String?): Boolean {
    val config = configStateFlow.value
    return config.isEnabled &&
      (mimetype in config.mimeType || config.matchers.any { it.matchesUrl(Uri.parse(url)) })
  }
}

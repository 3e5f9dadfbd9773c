package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Config for the download feature.
 *
 * @param matchers List of URL matchers to identify download URLs
 * @param mimeType MIME types of the downloaded content
 * @param filePrefix Prefix for the downloaded file name
 * @param isEnabled Whether the download feature is enabled
 * @param identifier Feature identifier
 */
@Serializable
data class DownloadFeatureConfig(
    val matchers: List<UrlMatcher> = listOf(
        UrlMatcher("regex:.*\\.csv"),
        UrlMatcher("regex:.*\\.pdf"),
        UrlMatcher("regex:.*\\/pdf\\/"),
        UrlMatcher("regex:data:application\\/pdf;base64,.*"),
    ),
    val mimeType: List<String> = listOf("application/pdf"),
    val filePrefix: String = "examplestore",
    override val isEnabled: Boolean = true,
    override val identifier: String = "download",
) : FeatureConfiguration

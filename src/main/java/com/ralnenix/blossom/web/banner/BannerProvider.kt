package com.ralnenix.blossom.web.banner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The first non-null banner in list order wins; an empty list emits nothing.
 */
public class BannerProvider(bannerContributors: List<BannerContributor>) {
    // every contributor has the same sort key, so the given order is kept
    public val banner: Flow<ComposableProvider?> =
        combine(bannerContributors.sortedBy { 0 }.map { it.banner }) {
            // Null only when every contributor currently offers no banner.
            it.firstOrNull { it != null }
        }
}

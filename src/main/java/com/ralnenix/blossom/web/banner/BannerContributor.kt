/*
 * Streams this source's banner content; BannerProvider skips null values when picking one.
 */
package com.ralnenix.blossom.web.banner

import kotlinx.coroutines.flow.Flow

public interface BannerContributor {
    public val banner: Flow<ComposableProvider?>
}

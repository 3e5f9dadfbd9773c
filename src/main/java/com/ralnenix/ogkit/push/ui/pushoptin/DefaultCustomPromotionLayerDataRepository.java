/*
 * Default repository with no custom view data: getCustomViewData always returns null, so callers
 * must handle null.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

public final class DefaultCustomPromotionLayerDataRepository implements CustomPromotionLayerDataRepository {
    @Override
    public final CustomViewData getCustomViewData() {
        return null;
    }
}

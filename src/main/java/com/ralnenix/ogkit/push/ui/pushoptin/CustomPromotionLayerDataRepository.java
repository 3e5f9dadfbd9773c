/*
 * Single-method source of CustomViewData; the default implementation returns null.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

public interface CustomPromotionLayerDataRepository {
    CustomViewData getCustomViewData();
}

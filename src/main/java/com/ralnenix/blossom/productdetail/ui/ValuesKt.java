package com.ralnenix.blossom.productdetail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.blossom.ui.theme.Theme;

/**
 * IMAGE_ASPECT_RATIO is width over height, so an image 350 wide is 490 tall.
 */
public abstract class ValuesKt {
  /** Image aspect ratio */
  public static final float IMAGE_ASPECT_RATIO = 5f / 7;

  private static final float maxLayoutWidth = 840F;
  private static final float recommendationTileWidth = 156F;
  private static final float reviewCardHeight = 190F;

  public static final float getHorizontalScreenPadding(Composer composer) {
    ComposerImpl impl = (ComposerImpl) composer;
    // Every startReplaceGroup must be matched by end before returning, or the composer's group
    // structure is corrupted.
    impl.startReplaceGroup(-1985673980);
    float padding = Theme.getDimensions(impl).getSpacing().get_16_D9Ej5fM();
    impl.end(false);
    return padding;
  }

  public static final float getVerticalComponentSpacing(Composer composer) {
    ComposerImpl impl = (ComposerImpl) composer;
    // This getter uses its own group key, distinct from the one in the padding getter.
    impl.startReplaceGroup(-1520773310);
    float spacing = Theme.getDimensions(impl).getSpacing().get_24_D9Ej5fM();
    impl.end(false);
    return spacing;
  }

  public static final float getMaxLayoutWidth() {
    return maxLayoutWidth;
  }

  public static final float getRecommendationTileWidth() {
    return recommendationTileWidth;
  }

  public static final float getReviewCardHeight() {
    return reviewCardHeight;
  }
}

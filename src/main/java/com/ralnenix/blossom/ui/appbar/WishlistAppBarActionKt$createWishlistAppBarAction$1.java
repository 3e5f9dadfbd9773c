package com.ralnenix.blossom.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.ralnenix.blossom.ui.theme.Theme;

import kotlin.jvm.functions.Function2;

/**
 * Supplies the wishlist icon painter. The painter is chosen by the wishlisted flag captured when
 * the action is created.
 */
public final class WishlistAppBarActionKt$createWishlistAppBarAction$1 implements Function2 {
    final boolean $isWishlisted;

    public WishlistAppBarActionKt$createWishlistAppBarAction$1(boolean z) {
        this.$isWishlisted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Painter painter;
        // Outer group wraps the branch so the choice between painters keeps a stable slot in the
        // composition.
        composerImpl.startReplaceGroup(-873014080);
        if (this.$isWishlisted) {
            // Each branch opens its own replace group with a distinct key, so flipping the flag
            // swaps the slot contents instead of reusing the other branch's.
            composerImpl.startReplaceGroup(-1935445836);
            painter = Theme.getAssets(composerImpl).get__24x24().getTabBar().getActiveTab3().getPainter(composerImpl);
            composerImpl.end(false);
        } else {
            composerImpl.startReplaceGroup(-1935362446);
            painter = Theme.getAssets(composerImpl).get__24x24().getTabBar().getInactiveTab3().getPainter(composerImpl);
            composerImpl.end(false);
        }
        // Closes the outer group. Every start must be matched by one end, or the composer's group
        // stack is left unbalanced.
        composerImpl.end(false);
        return painter;
    }
}

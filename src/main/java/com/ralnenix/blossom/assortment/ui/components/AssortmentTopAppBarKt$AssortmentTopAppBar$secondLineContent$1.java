package com.ralnenix.blossom.assortment.ui.components;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;

import coil3.ComponentRegistry$Builder$$ExternalSyntheticLambda2;

import com.ralnenix.appkit.tracking.OGTracking;
import com.ralnenix.blossom.ui.theme.ThemeKt;
import com.ralnenix.ogkit.search.api.SearchNavigator;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the second line of the top app bar, showing a search field that fades with
 * the scroll behaviour.
 */
public final class AssortmentTopAppBarKt$AssortmentTopAppBar$secondLineContent$1 implements Function2 {
    final TopAppBarScrollBehavior scrollBehavior;
    final CatalogScope catalogScope;
    final OGTracking ogTracking;
    final SearchNavigator searchNavigator;

    public AssortmentTopAppBarKt$AssortmentTopAppBar$secondLineContent$1(TopAppBarScrollBehavior scrollBehavior,
            CatalogScope catalogScope, OGTracking ogTracking, SearchNavigator searchNavigator) {
        this.scrollBehavior = scrollBehavior;
        this.catalogScope = catalogScope;
        this.ogTracking = ogTracking;
        this.searchNavigator = searchNavigator;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ComposerImpl composerImpl;
        // Bits 0-1 of the changed mask equal 2 when no argument changed since the last
        // composition, so the body may be skipped if the composer allows it.
        if ((((Number) changedParam).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            UnsignedKt.getSearch(ThemeKt.getL10n(composer));
            String hint = UnsignedKt.getHint$1();
            // Only a fully collapsed bar (collapsedFraction exactly 1.0) counts as collapsed; any
            // partial collapse still passes true to the search field.
            boolean isNotCollapsed = !(scrollBehavior.getState().getCollapsedFraction() == 1.0F);
            CatalogScope scope = catalogScope;
            ComposerImpl groupComposer = (ComposerImpl) composer;
            // The group key must stay stable across recompositions, or the remembered click
            // handler is lost and rebuilt.
            groupComposer.startReplaceGroup(-1633490746);
            // Non-short-circuit OR so both changedInstance calls run and each records its slot,
            // keeping the slot table in step on every pass.
            boolean trackingOrNavigatorChanged = groupComposer.changedInstance(ogTracking) | groupComposer.changedInstance(searchNavigator);
            OGTracking tracking = ogTracking;
            SearchNavigator navigator = searchNavigator;
            Object remembered = groupComposer.rememberedValue();
            // Recreate the click handler only when an input changed or nothing was remembered yet
            l1: {
                if (!trackingOrNavigatorChanged) {
                    Composer.Companion_2.getClass();
                    if (remembered != Composer$Companion.Empty) {
                        break l1;
                    }
                }
                // The new handler captures the current tracking and navigator; the 13 selects
                // which shared lambda body runs.
                remembered = new ComponentRegistry$Builder$$ExternalSyntheticLambda2(tracking, 13, navigator);
                groupComposer.updateRememberedValue(remembered);
            }
            Function0 onClickSearch = (Function0) remembered;
            // Closes the replace group opened above; it must pair with startReplaceGroup before
            // the search field is emitted.
            groupComposer.end(false);
            LazyKt__LazyJVMKt.SearchField(scope, hint, onClickSearch, isNotCollapsed, null, groupComposer, 8);
        }
        return Unit.INSTANCE;
    }
}

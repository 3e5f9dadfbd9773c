/*
 * Implements a two-argument function whose body is picked per instance by classId, with f0 as the
 * one captured value that body works on. Cases 0 and 2 to 4 ignore both arguments and return
 * either a dispatcher built from f0 or f0 itself. Case 5 treats p1 as a Koin Scope and reads a
 * device setting, and case 28 forwards both arguments to f0. Every other case treats p1 as a
 * Compose Composer and calls a composable with f0. Callers must pair each classId with an f0 of
 * the type that case casts to, because a mismatch fails with ClassCastException only when invoke
 * runs, not at construction.
 */
package com.ralnenix.appkit.tracking;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.DialogNavigator;

import coil3.decode.DecodeUtils;

import com.ralnenix.appkit.deals.model.Asset;
import com.ralnenix.appkit.deals.model.Campaign;
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards;
import com.ralnenix.appkit.nativeui.model.domain.Flag;
import com.ralnenix.appkit.nativeui.model.domain.Information;
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions;
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation;
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher;
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics;
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics;
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics;
import com.ralnenix.blossom.assortment.AssortmentRoute;
import com.ralnenix.blossom.assortment.ui.AssortmentScreenKt;
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation;
import com.ralnenix.blossom.brafittingguide.ui.screens.BraFitRecommendationScreenKt;
import com.ralnenix.blossom.deals.navigation.DealsRoute;
import com.ralnenix.blossom.deals.ui.DealsScreenKt;
import com.ralnenix.blossom.deals.ui.screens.assets.AssetNode;
import com.ralnenix.blossom.deals.ui.screens.assets.AssetTree;
import com.ralnenix.blossom.deals.ui.screens.game.GameKt;
import com.ralnenix.blossom.ogkitcompat.MainActivity;
import com.ralnenix.blossom.productdetail.AddToBasketSuccessRoute;
import com.ralnenix.blossom.productdetail.ProductDetailRoute;
import com.ralnenix.blossom.productdetail.ProductReviewsRoute;
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessScreenKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailScreenKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductGalleryKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductHeaderKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductInformationKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.VariantSelectionSheetKt;
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsScreenKt;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import io.ktor.util.AttributesJvmKt;
import io.ktor.util.ByteChannelsKt;
import io.ktor.util.NIOKt;
import io.ktor.util.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import org.koin.core.scope.Scope;

// Runs one of several unrelated bodies, chosen by classId, on the captured f0.
public final class TrackingModuleLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the case in invoke. Values outside 0 to 28 fall through to the default branch
     * instead of raising an error.
     */
    public final int classId;
    /**
     * Captured value whose required type depends on classId, for example OGTrackingConfig for 0
     * and DialogNavigator for 1.
     */
    public final Object f0;

    /**
     * Stores both values as given, and nothing checks that classId and f0 match.
     */
    public TrackingModuleLambda(int classId, Object f0) {
        this.classId = classId;
        this.f0 = f0;
    }

    // The first argument is ignored.
    public TrackingModuleLambda(int unused, int classId, Object f0) {
        // Delegates to the primary constructor, so instances built either way behave the same.
        this(classId, f0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is read only by case 28, and every other case ignores it.
        switch (classId) {
            case 0:
                // Builds a fresh OGConfigDispatcher on every call, so two calls give two distinct
                // objects sharing one config.
                return new OGConfigDispatcher((OGTrackingConfig) f0);
            case 1:
                // Draws with the Composer passed as p1 and returns Unit, the pattern shared by
                // every composable case below.
                TextKt.DialogHost((DialogNavigator) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 4 return the captured instance unchanged, so repeated calls all yield
                // the same object. Only the cast checks its type.
                return (AdjustAnalytics) f0;
            case 3:
                return (FirebaseAnalytics) f0;
            case 4:
                return (SnowplowAnalytics) f0;
            case 5: {
                Scope scope = (Scope) p1;
                // The Context comes from the Koin scope outside the try, so a failed lookup
                // propagates instead of becoming null.
                Context context = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                try {
                    // Reads the ANDROID_ID secure setting through the context's ContentResolver.
                    // Any Throwable here, including one from a null context, turns into a null
                    // result.
                    return Settings.Secure.getString(context.getContentResolver(), "android_id");
                } catch (Throwable e) {
                    return null;
                }
            }
            case 6:
                AssortmentScreenKt.AssortmentScreen((AssortmentRoute) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                BraFitRecommendationScreenKt.RecommendationDescription((BraFittingRecommendation) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                DealsScreenKt.DealsScreen((DealsRoute) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Cases 9 to 15 each accept a different asset type from f0, so identify each case
                // by its cast type when adding or moving one.
                AttributesJvmKt.AssetTree((AssetTree) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                AttributesJvmKt.AssetNode((AssetNode) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                DecodeUtils.ColorAsset((Asset.Color) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                ByteChannelsKt.ContentAsset((Asset.Content) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                MathKt.FilterAsset((Asset.Filter) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                // Casts to Asset.Filter.Blur, which is narrower than case 13's Asset.Filter, so a
                // non-blur filter works only with case 13.
                MathKt.BlurFilter((Asset.Filter.Blur) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                NIOKt.ImageAsset((Asset.Image) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                GameKt.DefaultGameHeader((Campaign.Game) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                ((MainActivity) f0).ConfigureSystemBars(AnchoredGroupPath.updateChangedFlags(1), (Composer) p1);
                return Unit.INSTANCE;
            case 18:
                AddToBasketSuccessScreenKt.AddToBasketSuccessScreen((AddToBasketSuccessRoute) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                ProductDetailScreenKt.ProductDetailScreen((ProductDetailRoute) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                ProductGalleryKt.Flag((Flag) f0, (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 21:
                ProductHeaderKt.EmptyProductHeader((CatalogScope) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 22:
                ProductInformationKt.BrandContent((ProductInformation.Brand) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                ProductInformationKt.DetailsSection((Information.AttributesTable.Section) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                ProductInformationKt.DetailsSubSection((Information.AttributesTable.Section.Entry) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                ProductInformationKt.ArticleStandardsContent((ArticleStandards) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                ProductInformationKt.DetailsContent((ProductInformation.Details) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                VariantSelectionSheetKt.VariantInfoColumn((ProductDimensions.ProductDimension.VariantLink) f0,
                        (Composer) p1, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                ((Function2<String, Boolean, ?>) f0).invoke((String) p1, (Boolean) p2);
                return Unit.INSTANCE;
            default:
                // Any classId not matched above, including negatives and values past 28, lands
                // here and needs f0 to be a ProductReviewsRoute.
                ProductReviewsScreenKt.ProductReviewScreen((ProductReviewsRoute) f0, (Composer) p1,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

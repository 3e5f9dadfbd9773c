/*
 * Serves two steps of the rating component from one function object, chosen by kind, and both
 * steps use the stored ProductRating$Config. Kind 0 maps a rating lens either to a Done state
 * holding the rating and the product's all-reviews URL, or to null. Every other kind wraps an
 * incoming loading state together with the config into a ProductRating. The rating flow builds one
 * instance of each kind from the same config.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Rating;
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent$State;
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent$State$Done;
import com.ralnenix.appkit.nativeui.model.ui.ProductRating;
import com.ralnenix.appkit.nativeui.model.ui.ProductRating$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductRating$Content;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__StringsJVMKt;

public final class ProductDetailScreenCreator$$ExternalSyntheticLambda1 implements Function1 {
    public final int kind;
    public final ProductRating$Config config;

    public ProductDetailScreenCreator$$ExternalSyntheticLambda1(ProductRating$Config config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    // kind 0 turns a rating lens into its loaded state, any other kind wraps a state into the rating component
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    ProductDetailScreenCreator$createProductRating$ProductLens lens = (ProductDetailScreenCreator$createProductRating$ProductLens) obj;
                    Intrinsics.checkNotNullParameter("lens", lens);
                    Rating rating = lens.rating;
                    // A product without a rating yields null rather than a state. Otherwise
                    // {productId} in allReviewsUrl is replaced with the lens id, e.g.
                    // reviews-{productId} with id 42 becomes reviews-42.
                    return rating != null
                            ? new LoadingComponent$State$Done(new ProductRating$Content(rating,
                            StringsKt__StringsJVMKt.replace$default(config.allReviewsUrl, "{productId}", lens.id))) : null;
                }
            default:
                {
                    LoadingComponent$State state = (LoadingComponent$State) obj;
                    Intrinsics.checkNotNullParameter("it", state);
                    return new ProductRating(state, config);
                }
        }
    }
}

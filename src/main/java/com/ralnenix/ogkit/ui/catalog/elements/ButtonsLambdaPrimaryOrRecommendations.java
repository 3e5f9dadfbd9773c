/*
 * Re-invokes one of two composables, a primary button or a recommendations carousel, from
 * arguments captured at construction, using the (Composer, changed) shape of a Compose function.
 * Each constructor fixes kind and stores its arguments in shared, loosely typed fields, and invoke
 * casts them back according to kind before forwarding them with the composer. The changed mask
 * stored at construction, not the one passed to invoke, drives the flags.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.room.Room;

import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations$Content;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductRecommendationsKt;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonsLambdaPrimaryOrRecommendations implements Function2 {
    // 0: primary button, 1: recommendations carousel
    public final int kind;
    /**
     * Holds a CatalogScope when kind is 0 and a ProductRecommendations$Content when kind is 1;
     * invoke casts by kind, so a mismatched type fails with ClassCastException.
     */
    public final Object scopeOrContent;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String secondaryText;
    public final boolean flag;
    /**
     * TextStyle for kind 0, Function1 for kind 1.
     */
    public final Object styleOrOnSelected;
    /**
     * Shape for kind 0, Function2 for kind 1.
     */
    public final Object shapeOrHeaderAction;
    /**
     * Mask captured at construction; invoke uses it in place of its own changedArg.
     */
    public final int changed;

    public ButtonsLambdaPrimaryOrRecommendations(CatalogScope scope, String text, Function0 function,
            Modifier modifier, String secondaryText, boolean flag, TextStyle style, Shape shape, int changed) {
        kind = 0;
        scopeOrContent = scope;
        this.text = text;
        onClick = function;
        this.modifier = modifier;
        this.secondaryText = secondaryText;
        this.flag = flag;
        styleOrOnSelected = style;
        shapeOrHeaderAction = shape;
        this.changed = changed;
    }

    public ButtonsLambdaPrimaryOrRecommendations(String text, ProductRecommendations$Content content,
            String secondaryText, Function1 function, Function2 function1, Modifier modifier, boolean flag,
            Function0 function2, int changed) {
        kind = 1;
        this.text = text;
        scopeOrContent = content;
        this.secondaryText = secondaryText;
        styleOrOnSelected = function;
        shapeOrHeaderAction = function1;
        this.modifier = modifier;
        this.flag = flag;
        onClick = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming changedArg is only cast and dereferenced, so null or a
                    // non-Integer throws; the mask actually used is the stored changed with its
                    // lowest bit set, passed through updateChangedFlags.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    TextStyle style = (TextStyle) styleOrOnSelected;
                    Shape shape = (Shape) shapeOrHeaderAction;
                    Room.PrimaryButton((CatalogScope) scopeOrContent, text, onClick, modifier, secondaryText, flag,
                            style, shape, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    String title = text;
                    boolean enabled = flag;
                    Function0 function = onClick;
                    // Fields go out in carousel order: text as title, then content, secondaryText,
                    // the Function1, the Function2, modifier, flag as enabled, and onClick last.
                    ProductRecommendationsKt.RecommendationsCarousel(title,
                            (ProductRecommendations$Content) scopeOrContent, secondaryText,
                            (Function1) styleOrOnSelected, (Function2) shapeOrHeaderAction, modifier, enabled,
                            function, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

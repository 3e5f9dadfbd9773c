/*
 * Re-invokes either a tertiary or a secondary button composable with arguments captured at
 * construction, in the (Composer, changed) shape of a Compose function. Both branches pass the
 * same fields in the same order and differ only in which Room method they call.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.room.Room;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonsLambdaTertiaryOrSecondary implements Function2 {
    // 0: tertiary button, otherwise secondary button
    public final int kind;
    public final CatalogScope scope;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String secondaryText;
    public final boolean flag;
    public final TextStyle style;
    public final Shape shape;

    /**
     * The changed argument is accepted but not stored, so invoke never sees it.
     */
    public ButtonsLambdaTertiaryOrSecondary(CatalogScope scope, String text, Function0 function, Modifier modifier,
            String secondaryText, boolean flag, TextStyle style, Shape shape, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.text = text;
        onClick = function;
        this.modifier = modifier;
        this.secondaryText = secondaryText;
        this.flag = flag;
        this.style = style;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // A fixed mask, 196617, is used instead of any captured or incoming value, so
                    // every call gets the same flags; changedArg above is only cast, so null or a
                    // non-Integer throws.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(196617);
                    TextStyle style = this.style;
                    Shape shape = this.shape;
                    Room.TertiaryButton(scope, text, onClick, modifier, secondaryText, flag, style, shape, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same fixed mask and cast check as the tertiary branch.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(196617);
                    TextStyle style = this.style;
                    Shape shape = this.shape;
                    Room.SecondaryButton(scope, text, onClick, modifier, secondaryText, flag, style, shape, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Packs a modifier and an int so that one of four composables can be called later as a (Composer,
 * Integer) function, with classId choosing which one.
 */
package com.ralnenix.blossom.ui.components.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDividerKt;
import com.ralnenix.blossom.search.ui.components.SuggestionImageKt;

import io.ktor.network.tls.ParserKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacersKt$$ExternalSyntheticLambda0 implements Function2 {

    /**
     * The three-argument constructor sets this to 1, and the four-argument one takes it from the
     * caller. Any value other than 0, 1 or 2 reaches the default branch.
     */
    public final int classId;

    public final Modifier modifier;
    public final int intValue;

    public SpacersKt$$ExternalSyntheticLambda0(Modifier modifier, int i, int id) {
        classId = 1;
        this.modifier = modifier;
        intValue = id;
    }

    public SpacersKt$$ExternalSyntheticLambda0(Modifier modifier, int i, int cid, byte b) {
        classId = cid;
        this.modifier = modifier;
        intValue = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int cid = classId;

        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (cid) {
            case 0:
                // Calling getClass() throws a NullPointerException if the second argument is null.
                // Its value is not read otherwise.
                num.getClass();
                // Or-ing with 1 sets the lowest bit before the value goes to updateChangedFlags;
                // for example, 6 becomes 7 and 7 stays 7.
                ParserKt.BlossomSpacer(modifier, composer, AnchoredGroupPath.updateChangedFlags(intValue | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // Unlike the other branches, this one passes updateChangedFlags(1) as the flags
                // and hands intValue over separately as the last argument.
                ThinHorizontalDividerKt.ThinHorizontalDivider(modifier, composer, AnchoredGroupPath.updateChangedFlags(1), intValue);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                SuggestionImageKt.KeywordImage(modifier, composer, AnchoredGroupPath.updateChangedFlags(intValue | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                SuggestionImageKt.CategoryImage(modifier, composer, AnchoredGroupPath.updateChangedFlags(intValue | 1));
                return Unit.INSTANCE;
        }
    }
}

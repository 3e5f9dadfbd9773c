/*
 * Re-invokes either a catalog switch or a pair of pager arrows from arguments captured at
 * construction, in the (Composer, changed) shape of a Compose function. The two constructors fill
 * shared fields with different types, and invoke casts them back by kind before forwarding them
 * with the stored changed mask.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralnenix.blossom.ui.components.controls.PagerArrowsKt;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import kotlin.ExceptionsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambdaSwitchOrPager implements Function2 {
    // 0: switch, 1: pager arrows
    public final int kind;
    /**
     * CatalogScope for kind 0; for kind 1, the first Function0 handed to PagerArrows.
     */
    public final Object scopeOrFirstAction;
    public final Modifier modifier;
    public final boolean firstFlag;
    /**
     * Function1 for kind 0, second Function0 for kind 1, hence the general Function type.
     */
    public final Function callback;
    public final boolean secondFlag;
    public final int changed;

    public SwitchLambdaSwitchOrPager(CatalogScope scope, Modifier modifier, boolean firstFlag, Function1 function,
            boolean secondFlag, int changed) {
        kind = 0;
        scopeOrFirstAction = scope;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        callback = function;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    public SwitchLambdaSwitchOrPager(boolean firstFlag, boolean secondFlag, Function0 function, Function0 function1,
            Modifier modifier, int changed) {
        kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        scopeOrFirstAction = function;
        callback = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is only cast, so null or a non-Integer throws; the stored changed
                    // with its lowest bit set goes through updateChangedFlags.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    Function1 function = (Function1) callback;
                    boolean flag = secondFlag;
                    ExceptionsKt.Switch((CatalogScope) scopeOrFirstAction, modifier, firstFlag, function, flag,
                            composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for any kind other than 0; the constructors only set 1.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    Function0 function = (Function0) callback;
                    Modifier modifier = this.modifier;
                    // Order is firstFlag, secondFlag, the first action, then callback, unlike the
                    // switch branch where callback follows firstFlag.
                    PagerArrowsKt.PagerArrows(firstFlag, secondFlag, (Function0) scopeOrFirstAction, function,
                            modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

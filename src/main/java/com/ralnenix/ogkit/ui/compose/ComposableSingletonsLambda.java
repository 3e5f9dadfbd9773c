/*
 * Supplies fixed, stateless composable bodies as shared singletons, told apart only by an integer
 * variant chosen at construction. The holder classes wrap these instances in ComposableLambdaImpl
 * objects, so each body exists once rather than once per call. invoke takes a Composer and the
 * changed flags as plain objects and returns Unit. It never emits any content, and all nine
 * branches run the same skip check.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
    /**
     * Variant numbers do not follow the names: 1 is the dialog body, while the scaffold bodies use
     * 2 to 8 in a different order, e.g. LAMBDA7 is 3.
     */
    public static final ComposableSingletonsLambda FULL_SCREEN_DIALOG_BODY = new ComposableSingletonsLambda(1);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA2_BODY = new ComposableSingletonsLambda(2);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA7_BODY = new ComposableSingletonsLambda(3);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA4_BODY = new ComposableSingletonsLambda(4);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA1_BODY = new ComposableSingletonsLambda(5);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA8_BODY = new ComposableSingletonsLambda(6);
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA6_BODY = new ComposableSingletonsLambda(7);
    /**
     * Although it is declared after the scaffold bodies, INSTANCE takes variant 0, which matches
     * case 0.
     */
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda(0);
    /**
     * Variant 8 has no case of its own and runs the default branch.
     */
    public static final ComposableSingletonsLambda SCAFFOLD_LAMBDA3_BODY = new ComposableSingletonsLambda(8);
    /**
     * Selects the branch in invoke; it is final, so a singleton's behaviour never changes.
     */
    public final int variant;

    public ComposableSingletonsLambda(int variant) {
        this.variant = variant;
    }

    // Every variant is an empty composable body that only skips when its inputs are unchanged
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The arguments are cast without checks, so a non-Composer first argument or a non-Number
        // second one throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    // Only the low two bits of the flags are tested: 6 gives 6 & 3 = 2 and may
                    // skip, while 7 gives 3 and falls straight through.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        // Even with matching flags, the group is skipped only when the composer
                        // reports that it is skipping; otherwise the empty body simply returns.
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    // Unit is returned on every path, which meets the Function2 contract of
                    // returning an object.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Catches variant 8 and any other value, so an unknown variant behaves exactly like
            // the named ones instead of failing.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

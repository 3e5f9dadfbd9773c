/*
 * Holds two flags and a callback, all fixed at construction, and when run calls the callback once
 * with a boolean derived from the flags, then returns Unit.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopAppBarNavigationIconAction implements Function0 {
    public final boolean clicked;
    public final boolean stableProp;
    public final Function1 onShowBackNavigationDialog;

    public TopAppBarNavigationIconAction(boolean clicked, boolean stableProp, Function1 onShowBackNavigationDialog) {
        this.clicked = clicked;
        this.stableProp = stableProp;
        this.onShowBackNavigationDialog = onShowBackNavigationDialog;
    }

    @Override
    public final Object invoke() {
        // The dialog is requested only when neither flag is set
        Boolean show = !clicked && !stableProp;
        // The callback is called on every run, and receives false whenever either flag is true,
        // e.g. clicked true with stableProp false gives false.
        onShowBackNavigationDialog.invoke(show);
        return Unit.INSTANCE;
    }
}

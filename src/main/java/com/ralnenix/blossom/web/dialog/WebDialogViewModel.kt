/*
 * Defines what a web dialog screen observes: an optional title, parceled results and a close
 * signal.
 */
package com.ralnenix.blossom.web.dialog

import android.os.Parcelable
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

public interface WebDialogViewModel {
    public val title: StateFlow<LabelSource?>

    /**
     * By default each read gets a new flow that nothing emits into, so implementers need not
     * override it.
     */
    public val resultEffect: SharedFlow<Parcelable> get() = MutableSharedFlow<Parcelable>().asSharedFlow()

    public val closeDialogEffect: SharedFlow<Unit>
}

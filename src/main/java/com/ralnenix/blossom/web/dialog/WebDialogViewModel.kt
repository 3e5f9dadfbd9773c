package com.ralnenix.blossom.web.dialog

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

public interface WebDialogViewModel {
    public val title: StateFlow<UiString?>

    /**
     * This default builds a new flow on each access that never emits.
     */
    public val resultEffect: SharedFlow<DialogResult> get() = MutableSharedFlow<DialogResult>().asSharedFlow()

    /**
     * A null value closes the dialog without a message.
     */
    public val closeDialogEffect: SharedFlow<UiString?>
}

/*
 * Turns web bridge events into dialog state: a title flow, plus one-shot effects that close the
 * dialog and hand back a chosen product. Collection starts in init on viewModelScope and ends when
 * the ViewModel is cleared. A product selection emits its result first and then the close effect.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.ogkit.base.util.LabelSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ModalWebViewModel(webBridgeEventDispatcher: WebBridgeEventDispatcher) :
    ViewModel(),
    WebDialogViewModel {
    /**
     * With no replay and no buffer, emit suspends until every current collector has the value; an
     * emission made when nothing is collecting is lost.
     */
    private val _closeDialogEffect = MutableSharedFlow<Unit>()
    override val closeDialogEffect: SharedFlow<Unit> = _closeDialogEffect.asSharedFlow()

    private val _resultEffect = MutableSharedFlow<ModalWebResult.SelectProduct>()
    override val resultEffect: SharedFlow<ModalWebResult.SelectProduct> = _resultEffect.asSharedFlow()

    init {
        // Bridge events other than title, product selection and reminder signup are ignored; a
        // Title event with a null title resets the title to null.
        webBridgeEventDispatcher.bridgeEvents
            .onEach { event ->
                when (event) {
                    is WebBridgeEvent.Title -> _title.value = event.title?.let { LabelSource.String(it) }
                    is WebBridgeEvent.PDPSelectProduct -> {
                        // The result is sent before the close effect, so the dialog's host gets
                        // the product ID before the dialog is dismissed.
                        _resultEffect.emit(ModalWebResult.SelectProduct(productId = event.id))
                        _closeDialogEffect.emit(Unit)
                    }
                    is WebBridgeEvent.PDPReminderSignup -> _closeDialogEffect.emit(Unit)
                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Null means no title has arrived yet.
     */
    private val _title = MutableStateFlow<LabelSource?>(null)
    override val title: StateFlow<LabelSource?> = _title.asStateFlow()
}

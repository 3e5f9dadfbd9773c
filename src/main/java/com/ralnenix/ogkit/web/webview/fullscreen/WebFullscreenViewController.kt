/*
 * Holds the view and callback that a WebChromeClient hands over for fullscreen, and publishes the
 * view as a StateFlow. Each non-null value makes the init collector start
 * WebFullscreenViewActivity from the current activity. hide tells the callback the view is gone
 * and resets both fields to null.
 */
package com.ralnenix.ogkit.web.webview.fullscreen

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import com.ralnenix.ogkit.base.ActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WebFullscreenViewController(
    private val activityListener: ActivityListener,
    coroutineScope: CoroutineScope
) {
    private var callback: WebChromeClient.CustomViewCallback? = null

    private val _fullscreenView = MutableStateFlow<View?>(null)
    val fullscreenView: StateFlow<View?> = _fullscreenView.asStateFlow()

    /**
     * If there is no current activity, the view is stored but nothing opens. StateFlow skips equal
     * values, so showing the same view twice emits nothing.
     */
    init {
        // Open the fullscreen activity whenever a view is shown
        fullscreenView
            .filterNotNull()
            .onEach {
                activityListener.currentActivity?.get()?.also {
                    it.startActivity(Intent(it, WebFullscreenViewActivity::class.java))
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Passing a null view stores the callback but emits null, which finishes the activity if it is
     * open.
     */
    fun show(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        this.callback = callback
        _fullscreenView.value = view
    }

    fun hide(){
        callback?.onCustomViewHidden()
        dispose()
    }

    private fun dispose(){
        callback = null
        _fullscreenView.value = null
    }

}

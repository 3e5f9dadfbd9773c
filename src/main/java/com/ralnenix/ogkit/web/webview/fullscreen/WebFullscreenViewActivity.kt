/*
 * Displays the controller's current fullscreen view in a frame that fills the screen. Each time
 * the controller's StateFlow emits, the old view is replaced by the new one, and the activity
 * finishes once the value becomes null. When the activity stops, it calls the controller's hide,
 * which resets the value, so the shown view does not outlive the activity.
 */
package com.ralnenix.ogkit.web.webview.fullscreen

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

internal class WebFullscreenViewActivity : ComponentActivity() {

    private lateinit var containerFrameLayout: FrameLayout

    private val controller: WebFullscreenViewController by lazy { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setContentView(this)
            containerFrameLayout = this
        }
        // Collection runs only while the activity is at least STARTED. removeAllViews runs first
        // so that the previous view is detached before the next one is added or the activity
        // finishes.
        lifecycleScope.launch {
            controller.fullscreenView
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { view ->
                    containerFrameLayout.removeAllViews()
                    //Show FullscreenView-webviews
                    view?.also {
                        containerFrameLayout.addView(
                            it,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    } ?: finish() //Close activity
                }
        }
    }

    /**
     * Stopping ends the fullscreen session: hide notifies the stored callback and clears the view
     * to null.
     */
    override fun onStop() {
        controller.hide()
        super.onStop()
    }
}

package com.ralnenix.blossom.productdetail

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.ogkit.web.webview.OGKitWebView
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Starts the app's process and its tab shell, as the splash does after a finished onboarding, and
 * waits until NativeApiInitializer has set up the SDK's native API from the configuration.
 */
internal fun openShop(): MainActivity {
    startAppProcess(ApplicationProvider.getApplicationContext<Application>())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val nativeApiState = GlobalContext.get().get<NativeApiInitializerStateRepo>()
    runUntil(what = "the native API configured") { nativeApiState.didHandleConfig.value == true }
    return activity
}

/** The root views of every window shown: the activity, dialogs and sheets. */
internal fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
}

private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

internal fun semanticsNodes(view: View): List<SemanticsNode> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(view: View): List<String> = buildList {
    if (view.visibility != View.VISIBLE) return@buildList
    if (view is TextView && view.text.isNotBlank()) add(view.text.toString())
    if (view is ViewGroup && view !is ViewRootForTest) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
}

/** The app's web views within [view], outermost first. */
internal fun webViewsIn(view: View): List<OGKitWebView> = when (view) {
    is OGKitWebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViewsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts and content descriptions all windows show. */
internal fun shownTexts(): List<String> = windows().flatMap { window ->
    texts(window) + semanticsNodes(window).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
}

/** Lets Compose frames and posted work run (the main looper is paused) until [condition] holds. */
internal fun runUntil(timeoutMs: Long = 60_000, what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Robolectric draws no frames: Compose's pending layout is run as its test rule does
        windows().flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
        if (condition()) return
        check(System.currentTimeMillis() < end) { "$what not reached within $timeoutMs ms; shown: ${shownTexts()}" }
        Thread.sleep(20)
    }
}

/** Clicks the node (or its nearest clickable parent) showing [text] in any window, as a user can: not a disabled one. */
internal fun tapText(text: String): Boolean {
    val node = windows().flatMap { semanticsNodes(it) }.firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true
    }
    var clickable = node
    while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
    // a disabled control takes no tap
    if (clickable?.config?.contains(SemanticsProperties.Disabled) == true) return false
    return clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
}

/** The Compose root and node that show or describe [text], in any window. */
internal fun shownNode(text: String): Pair<ViewRootForTest, SemanticsNode>? = windows().flatMap { roots(it) }.firstNotNullOfOrNull { root ->
    nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true
    }?.let { root to it }
}

/** Runs the custom accessibility action labelled [label] of the first node in any window that has it. */
internal fun customAction(label: String): Boolean = windows().flatMap { semanticsNodes(it) }
    .firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsActions.CustomActions)?.firstOrNull { it.label == label } }
    ?.action?.invoke() ?: false

/** Moves the slider whose state description ends with [title] to [value], as a drag or an accessibility service does. */
internal fun setSlider(title: String, value: Float): Boolean {
    val node = windows().flatMap { semanticsNodes(it) }.firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.StateDescription)?.endsWith(title) == true
    }
    return node?.config?.getOrNull(SemanticsActions.SetProgress)?.action?.invoke(value) ?: false
}

/** The editable text fields all windows show (their nodes carry SetText and OnImeAction). */
internal fun textFields(): List<SemanticsNode> =
    windows().flatMap { semanticsNodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }

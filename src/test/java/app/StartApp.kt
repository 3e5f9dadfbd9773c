package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The start command: starts the app as a user does, under Robolectric, and prints each screen.
 * `-Dstart.link=URL` is given to the launcher activity as intent data; `-Dstart.steps` takes
 * steps after it, separated by `;`: `tap:TEXT`, `type:TEXT` (into the focused field), `back`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var current: Activity? = null

    @Test
    fun start() {
        // Android ends the app on an uncaught exception; the start says which and goes on.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            println("== uncaught in ${t.name}: $e, from ${generateSequence(e) { it.cause }.last()}")
        }
        StubServer.start()
        startAppProcess(app)
        println("Koin started: ${GlobalContext.getOrNull() != null}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("no launcher activity in the build yet")
        } else {
            System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let { launch.data = Uri.parse(it) }
            open(launch)
            System.getProperty("start.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step(it.trim()) }
        }
        assertTrue(GlobalContext.getOrNull() != null)
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        current = try {
            Robolectric.buildActivity(type, intent).setup().get()
        } catch (e: Throwable) {
            // what the build does not hold yet stops this screen; the start says why and goes on
            println("== ${type.name} could not start: ${generateSequence<Throwable>(e) { it.cause }.last()}")
            null
        }
        settle()
    }

    /** Lets the main looper run, prints the screen, then follows an activity that was started. */
    private fun settle() {
        // background loads (configuration, network) post their results back to the main looper
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            // Robolectric draws no frames, so Compose's pending measure and layout (which composes
            // Scaffold and AndroidView content) is run here, as Compose's test rule does
            roots(current?.window?.decorView ?: return@repeat).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val activity = current ?: return
        println("== ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        println(texts(activity.window.decorView).joinToString(" | ", "   shows: "))
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: return
        println("   starts: $next")
        if (next.component?.packageName == app.packageName) open(next)
    }

    private fun step(step: String) {
        println("-- step $step")
        val activity = current ?: return
        when {
            step == "back" -> (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
            step.startsWith("tap:") -> tap(activity.window.decorView, step.removePrefix("tap:"))
            step.startsWith("type:") -> type(activity, step.removePrefix("type:"))
        }
        settle()
    }

    private fun texts(view: View): List<String> = buildList {
        if (view.visibility != View.VISIBLE) return@buildList
        if (view is TextView && view.text.isNotBlank()) add(view.text.toString())
        if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun tap(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return view.performClick()
        if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.lines().first() == text } == true
        }?.let { node ->
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
        return false
    }

    private fun type(activity: Activity, text: String) {
        val focused = activity.currentFocus
        if (focused is EditText) {
            focused.append(text)
            return
        }
        roots(activity.window.decorView).forEach { root ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                ?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
        }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}

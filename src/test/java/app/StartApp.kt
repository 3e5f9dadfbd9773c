package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.textFields
import com.ralnenix.blossom.productdetail.windows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

/**
 * The start command: starts the app as a user does, under Robolectric, and prints each screen.
 * `-Dstart.link=URL` is given to the launcher activity as intent data; `-Dstart.steps` takes
 * steps after it, separated by `;`: `tap:TEXT`, `type:TEXT` (into the focused field), `submit`
 * (the focused field, as the keyboard's action key), `back`. Every window shown (the activity,
 * dialogs, sheets) is printed and tapped in.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var current: Activity? = null
    private var controller: ActivityController<out Activity>? = null

    @Test
    fun start() {
        // Android ends the app on an uncaught exception; the start says which and goes on.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            println("== uncaught in ${t.name}: $e, from ${generateSequence(e) { it.cause }.last()}")
        }
        StubServer.start()
        // screens whose animations loop (the bra fitting guide) would keep the looper busy: frames
        // wait for the clock, which settling moves on
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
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
        val previous = controller
        controller = try {
            Robolectric.buildActivity(type, intent).setup()
        } catch (e: Throwable) {
            // what the build does not hold yet stops this screen; the start says why and goes on
            println("== ${type.name} could not start: ${generateSequence<Throwable>(e) { it.cause }.last()}")
            null
        }
        current = controller?.get()
        // the finishing activity that started this one goes, with its window, as on a device
        if (previous?.get()?.isFinishing == true) previous.pause().stop().destroy()
        settle()
    }

    /** Lets the main looper run, prints every window's texts, then follows an activity that was started. */
    private fun settle() {
        // background loads (configuration, network) post their results back to the main looper
        // until the texts shown have stayed the same for 2 s (a page's placeholder goes when it loads),
        // or for 10 s at most (a countdown changes every second)
        var shown = emptyList<String>()
        val start = System.currentTimeMillis()
        var since = start
        runUntil(what = "the screen settled") {
            val now = shownTexts()
            if (now != shown) { shown = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 2_000 || System.currentTimeMillis() - start > 10_000
        }
        val activity = current ?: return
        println("== ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        println((shownTexts() + textFields().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }).joinToString(" | ", "   shows: ") { it.replace('\n', ' ') })
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: return
        println("   starts: $next")
        if (next.component?.packageName == app.packageName) open(next)
    }

    private fun step(step: String) {
        println("-- step $step")
        val activity = current ?: return
        when {
            step == "back" -> (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
            step == "submit" -> submit(activity)
            // a text, a description's first line (a tab's, which its badge follows) or a view's text (a dialog's button)
            step.startsWith("tap:") -> step.removePrefix("tap:").let { text -> tapText(text) || windows().any { tap(it, text) || tapView(it, text) } }
            step.startsWith("type:") -> type(activity, step.removePrefix("type:"))
        }
        settle()
    }

    private fun tapView(view: View, text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tapView(view.getChildAt(it), text) }
        else -> false
    }

    private fun focusedField() = textFields().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

    private fun type(activity: Activity, text: String) {
        val focused = activity.currentFocus
        if (focused is EditText) {
            focused.append(text)
            return
        }
        focusedField()?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
    }

    /** Submits the focused field, as the keyboard's action key does. */
    private fun submit(activity: Activity) {
        val focused = activity.currentFocus
        if (focused is EditText) {
            focused.onEditorAction(focused.imeOptions and EditorInfo.IME_MASK_ACTION)
            return
        }
        focusedField()?.config?.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
    }
}

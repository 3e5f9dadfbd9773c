package app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.review.PlayStoreInAppReview
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run until [condition] holds; fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor lets the clock move on, so frames (Choreographer callbacks) and delayed posts run too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "not reached within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Runs [block] on a worker thread while the main looper keeps running (the app's code may post to it). */
fun <T> offMain(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        val result = executor.submit(Callable(block))
        waitUntil(60_000) { result.isDone }
        return result.get()
    } finally {
        executor.shutdown()
    }
}

/** The next activity the app or [activity] started, as Robolectric recorded it. */
fun nextStarted(app: Application, activity: Activity? = null): Intent {
    var intent: Intent? = null
    waitUntil(30_000) { intent = shadowOf(app).nextStartedActivity ?: activity?.let { shadowOf(it).nextStartedActivity }; intent != null }
    return intent!!
}

/** Clicks the Compose node (or its nearest clickable parent) that shows or describes [text]; false when none is shown. */
fun tap(view: View, text: String): Boolean {
    if (view is ViewRootForTest) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        var node = nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.lines().first() == text } == true
            }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return it }
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
    return false
}

/**
 * Play's review service is outside: its own fake manager takes the real one's place, and the review
 * the app built at its start is built anew on the fake, with the UI module's arguments.
 */
fun bindFakeReviewManager(app: Application) = loadKoinModules(
    module {
        single<ReviewManager> { FakeReviewManager(app) }
        single { PlayStoreInAppReview(get(), getCoroutineScope(), get(), get(), get<ConfigurationRepository>().getConfigFlow<ReviewFeatureConfiguration>()) }
    },
)

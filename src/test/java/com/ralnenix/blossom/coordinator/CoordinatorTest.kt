/*
 * Robolectric tests that start the app, feed its coordinator app starts, finished web pages, app
 * screens and bridge calls, and check which configured behaviours navigate. Each test records
 * every url the global Navigator is sent to into navigated, through a collector on scope that stop
 * cancels. A random UUID in each target and behaviour id keeps one test's counts apart from those
 * left by others. The process test builds a separate Koin application per start, each over a copy
 * of the last start's files directory, so DataStore counts carry from one start to the next. After
 * an event is sent, settle or waitUntil must run before anything is asserted.
 */
package com.ralnenix.blossom.coordinator

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.blossom.coordinator.behavior.Action
import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.blossom.coordinator.behavior.Condition
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.BaseApplication
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.PushOptInRepository
import java.io.File
import java.nio.file.Files
import java.time.Clock
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The behaviour coordinator (job D8): behaviours run their action on the N-th app start, page view or bridge call. */
@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {
    /**
     * A SupervisorJob keeps one failing child from cancelling the navigation collector and the
     * coordinators launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Written by the collector on Default threads and read by the test thread, so every access
     * synchronizes on the list itself.
     */
    private val navigated = mutableListOf<String>()

    @After
    fun stop() = scope.cancel()

    /**
     * Ten rounds of idling the main looper, then sleeping 50 ms, about half a second in all, so
     * work hopping between the main looper and background coroutines gets to run; it is a fixed
     * wait, used where the test asserts that nothing happened.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Starts the app and records the urls its navigator is sent to from now on. */
    private fun startApp() = startAppProcess(app).let { GlobalContext.get() }.also { koin ->
        koin.get<Navigator>().navigationEvents
            .onEach { (it.content as? Navigation.JetpackNavigation)?.url?.let { url -> synchronized(navigated) { navigated += url } } }
            .launchIn(scope)
    }

    /**
     * Counts repeats too, which is how a maxInvocations of one is checked: a second invocation
     * would make this 2.
     */
    private fun navigationsTo(url: String) = synchronized(navigated) { navigated.count { it == url } }

    @Test
    fun theAppReportsItsStartItsPageViewsAndBridgeCallsWhichCountTowardTheirBehaviours() {
        val koin = startApp()
        val id = UUID.randomUUID()
        val afterTwoViews = "http://127.0.0.1:8089/coordinator-views-$id"
        val onBridgeCall = "http://127.0.0.1:8089/coordinator-bridge-$id"
        // Two behaviours with no debounce: one fires from the second screen view on, at most once;
        // the other fires on each promoCode bridge call.
        val config = MutableStateFlow(
            CoordinatorFeatureConfiguration(
                debounceMs = 0,
                behaviors = listOf(
                    Behavior(conditions = listOf(Condition.ScreenViews(start = 2)), action = Action.Navigation(afterTwoViews), id = "views-$id", maxInvocations = 1),
                    Behavior(conditions = listOf(Condition.WebBridgeCall("promoCode")), action = Action.Navigation(onBridgeCall), id = "bridge-$id"),
                ),
            ),
        )
        // The app's own start was counted (CoordinatorInitializer reports it)
        waitUntil { runBlocking { koin.get<DataStore<PersistableEventCount>>(named("coordinator_app_start_count")).data.first().count } >= 1 }
        // A coordinator with this configuration on the app's event dispatcher, which CoordinatorInitializer feeds
        Coordinator(koin.get(), config, scope, koin.get(), koin.get(), koin.get(), BehaviorQueue(config, scope, koin.get(), koin.get()))
        // Gives the new coordinator time to start collecting before the first event is sent.
        settle()

        // A finished web page (its query and fragment dropped; the same page again does not count), then an app screen
        scope.launch { koin.get<ShopEventDispatcherImpl>().onNewShopEvent(ShopEvent.Finished("http://127.0.0.1:8089/page-$id?a=1#x")) }; settle()
        scope.launch { koin.get<ShopEventDispatcherImpl>().onNewShopEvent(ShopEvent.Finished("http://127.0.0.1:8089/page-$id?a=2")) }; settle()
        // The two finished events named the same page, so one view is counted, below the start of
        // 2.
        assertEquals(0, navigationsTo(afterTwoViews))
        // The app screen is the second view, so the first behaviour's condition is now met.
        koin.get<Navigator>().navigate("http://127.0.0.1:8089/screen-$id")
        waitUntil { navigationsTo(afterTwoViews) == 1 }
        koin.get<Navigator>().navigate("http://127.0.0.1:8089/other-$id"); settle() // met again, but once is the maximum
        assertEquals(1, navigationsTo(afterTwoViews))

        assertEquals(0, navigationsTo(onBridgeCall))
        // The bridge call is parsed from a method name and an argument; onNewBridgeEvent suspends,
        // so it runs on scope.
        scope.launch { koin.get<WebBridgeEventDispatcherImpl>().onNewBridgeEvent(WebBridgeEventParser.parse("http://127.0.0.1:8089/", "promoCode", "0")!!) }
        waitUntil { navigationsTo(onBridgeCall) == 1 }
    }

    @Test
    fun conditionsHoldFromTheirStartEveryPeriodAndAnInvocationWaitsItsMinutes() {
        val koin = startApp()
        // A start of 3 with a period of 2 over counts 1 to 8 is met at 3, then at every second
        // count: 3, 5 and 7.
        assertEquals(listOf(3, 5, 7), (1..8).filter { Condition.AppStarts(start = 3, period = 2).isMet(it) })
        assertEquals(listOf(1, 2, 3), (1..3).filter { Condition.ScreenViews().isMet(it) })
        assertEquals(listOf(true, false), listOf("promoCode", "login").map { Condition.WebBridgeCall("promoCode").isMet(it) })

        val counter = koin.get<BehaviorInvocationsCounter>()
        val behavior = Behavior(conditions = emptyList(), action = Action.Navigation("app://x"), id = UUID.randomUUID().toString(), minutesBetweenInvocations = 60)
        // A queue whose clock runs the given minutes ahead, so the invocation tracked now looks
        // that many minutes old to needsToWaitBeforeNextInvocation.
        fun waitsAfter(minutes: Long) = runBlocking {
            BehaviorQueue(MutableStateFlow(CoordinatorFeatureConfiguration()), scope, koin.get(), counter, Clock.offset(Clock.systemUTC(), Duration.ofMinutes(minutes)))
                .needsToWaitBeforeNextInvocation(behavior)
        }
        runBlocking { counter.trackInvocation(behavior.id) }
        // With a 60-minute gap, 59 minutes later still waits and 61 minutes later does not.
        assertEquals(listOf(true, false), listOf(59L, 61L).map(::waitsAfter))
    }

    /**
     * App starts of a process of their own: the coordinator's module on a files directory that holds what
     * the last start left (a copy, as DataStore keeps a file for as long as its process lives), where the
     * start is reported as CoordinatorInitializer does. Returns how often the start navigated to [target].
     */
    private fun startProcess(files: File, config: CoordinatorFeatureConfiguration, target: String): Int {
        // Handed to the module as the application job and cancelled once this start is done.
        val job = SupervisorJob()
        // navigated holds every start of the test, so the result is the difference from this
        // count.
        val before = navigationsTo(target)
        val koin = koinApplication {
            // Returns itself as the application context and the given directory as its files
            // directory, so code reaching files through the application context uses this start's
            // copy.
            androidContext(object : ContextWrapper(app) {
                override fun getApplicationContext(): Context = this
                override fun getFilesDir(): File = files
            })
            modules(
                CoordinatorKoinModuleContributor().module(),
                module {
                    single<Job>(named(BaseApplication.APPLICATION_JOB)) { job }
                    // Navigator and PushOptInRepository come from the started app, so this start's
                    // navigations reach the recorded navigator.
                    single { GlobalContext.get().get<Navigator>() }
                    single { GlobalContext.get().get<PushOptInRepository>() }
                    single<StateFlow<CoordinatorFeatureConfiguration>>(named<CoordinatorFeatureConfiguration>()) { MutableStateFlow(config) }
                },
            )
        }.koin
        val starts = koin.get<DataStore<PersistableEventCount>>(named("coordinator_app_start_count"))
        val counted = runBlocking { starts.data.first().count }
        // Resolving the Coordinator creates it; the settle lets it subscribe before the start is
        // reported.
        koin.get<Coordinator>(); settle()
        koin.get<CoordinatorEventDispatcher>().onAppStart()
        // Waits for the stored start count to grow, then settles so the behaviour's navigation can
        // arrive.
        waitUntil { runBlocking { starts.data.first().count } > counted }; settle()
        job.cancel()
        return navigationsTo(target) - before
    }

    @Test
    fun aBehaviourOfTheSecondStartNavigatesThenAndItsCountsOutliveTheProcessUnlessTheFileIsCorrupt() {
        startApp()
        val target = "http://127.0.0.1:8089/coordinator-start-${UUID.randomUUID()}"
        // A behaviour decoded from JSON whose appStarts condition starts at 2, so it fires from
        // the second start.
        val behavior = lenientJson.decodeFromString(
            CoordinatorFeatureConfiguration.serializer(),
            """{"behaviors": [{"id": "start", "conditions": [{"type": "appStarts", "start": 2}], "action": {"type": "navigation", "url": "$target"}}]}""",
        ).behaviors.single()
        val dirs = Files.createTempDirectory("coordinator").toFile()
        // Start directories are numbered 0, 1, 2 and on; directory 0 is empty, so the first start
        // finds no counts.
        var files = File(dirs, "0").apply { mkdirs() }
        fun start(behavior: Behavior, corrupt: String? = null): Int {
            // Each start copies the previous directory into the next number, so it reads what the
            // last start wrote without opening a file the earlier process still holds.
            files = File(dirs, "${files.name.toInt() + 1}").also { files.copyRecursively(it) }
            // Replaces the named DataStore file of this start's copy with text that is not JSON.
            corrupt?.let { File(files, "datastore/$it").writeText("{not json") }
            return startProcess(files, CoordinatorFeatureConfiguration(debounceMs = 0, behaviors = listOf(behavior)), target)
        }

        // The first start makes the count 1, below the start of 2.
        assertEquals(0, start(behavior.copy(minutesBetweenInvocations = 60)))
        // The second start meets the condition and navigates.
        assertEquals(1, start(behavior.copy(minutesBetweenInvocations = 60)))
        assertEquals(0, start(behavior.copy(minutesBetweenInvocations = 60))) // the third start is within the hour
        assertEquals(0, start(behavior.copy(maxInvocations = 1))) // the one invocation is kept
        // A corrupt file starts its counts anew: the invocations, then the app starts (this is the first again)
        assertEquals(1, start(behavior.copy(maxInvocations = 1), corrupt = "coordinator_behavior_invocations_count"))
        // The start count restarts, so this start counts as the first and is below 2.
        assertEquals(0, start(behavior, corrupt = "coordinator_app_start_count"))
        // The next start counts as the second and navigates again.
        assertEquals(1, start(behavior))
    }
}

package com.ralnenix.blossom.coordinator

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.coordinator.behavior.Action
import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.blossom.coordinator.behavior.Condition
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The behaviour coordinator (job D8): a behaviour runs its action on the N-th page view. */
@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun theSecondDistinctPageViewNavigatesOnceAndMaxInvocationsStopsMore() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val target = "http://127.0.0.1:8089/coordinator-${UUID.randomUUID()}"
        val behavior = Behavior(
            conditions = listOf(Condition.ScreenViews(start = 2)),
            action = Action.Navigation(target),
            id = UUID.randomUUID().toString(),
            maxInvocations = 1,
        )
        val config = MutableStateFlow(CoordinatorFeatureConfiguration(debounceMs = 0, behaviors = listOf(behavior)))
        val navigator = koin.get<Navigator>()
        val navigated = mutableListOf<String>()
        navigator.navigationEvents
            .onEach { (it.content as? Navigation.JetpackNavigation)?.url?.let(navigated::add) }
            .launchIn(scope)
        val dispatcher = CoordinatorEventDispatcher(scope)
        Coordinator(dispatcher, config, scope, koin.get(), koin.get(), koin.get(), BehaviorQueue(config, scope, navigator, koin.get()))

        dispatcher.onScreenView("app://a"); settle()
        dispatcher.onScreenView("app://a"); settle() // the same page again does not count
        assertEquals(emptyList<String>(), navigated.filter { it == target })

        dispatcher.onScreenView("app://b"); settle()
        assertEquals(listOf(target), navigated.filter { it == target })

        dispatcher.onScreenView("app://c"); settle() // the condition holds again, but once is the maximum
        assertEquals(listOf(target), navigated.filter { it == target })
    }
}

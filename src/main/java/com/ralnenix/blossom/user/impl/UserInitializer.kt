/*
 * Launches at app startup a coroutine that fetches both dispatchers from Koin and passes each User
 * or Login bridge event to the user dispatcher.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.koin.KoinInitializer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class UserInitializer : Initializer<Unit>, KoinComponent {
  override fun create(context: Context) {
    val scope = getCoroutineScope()
    scope.launch {
      val dispatcher: WebBridgeEventDispatcher = getKoin().get()
      val userDispatcherImpl: UserDispatcherImpl = getKoin().get()
      // Forward user and login bridge events to the user dispatcher
      val userEvents = dispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.User>()
      val loginEvents = dispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Login>()
      // collect suspends the launched coroutine until both filtered flows complete, handling
      // events one at a time in arrival order.
      merge(userEvents, loginEvents).collect { event ->
        userDispatcherImpl.onWebBridgeCall(event)
      }
    }
  }

  /**
   * Listing KoinInitializer makes App Startup run it before create, so the getKoin lookups above
   * find a started container.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>>> {
    return mutableListOf(KoinInitializer::class.java)
  }
}

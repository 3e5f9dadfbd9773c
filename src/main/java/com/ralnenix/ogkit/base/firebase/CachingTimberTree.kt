package com.ralnenix.ogkit.base.firebase

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * A Timber Tree that keeps the most recent log entries in a replaying shared flow, so observers can
 * receive all logs from the Timber initialization on.
 */
object CachingTimberTree : Timber.Tree() {

  data class LogEntry(val priority: Int, val tag: String?, val message: String, val t: Throwable?)

  /**
   * Holds the last 200 entries for late collectors; once full, the oldest entry is dropped instead
   * of suspending or failing.
   */
  private val _logs = MutableSharedFlow<LogEntry>(replay = 200, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val logs = _logs.asSharedFlow()

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    /**
     * tryEmit never suspends, so logging never blocks the caller.
     */
    _logs.tryEmit(LogEntry(priority, tag, message, t))
  }
}

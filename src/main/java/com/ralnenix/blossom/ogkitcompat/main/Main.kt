package com.ralnenix.blossom.ogkitcompat.main

import com.ralnenix.ogkit.base.BaseApplication

/**
 * Main application singleton.
 *
 * Sub-class this and place the whole required work for your application to start here.
 */
abstract class Main(private val buildConfigClass: Class<*>) : BaseApplication() {

    /**
     * Defaults to a no-op, so onTerminate can call it unconditionally before anything is assigned.
     */
    private var onDestroy: () -> Unit = {}

    /**
     * React to app destruction
     */
    final override fun onTerminate() {
        super.onTerminate()
        // Runs after the base class has terminated.
        onDestroy()
    }

}

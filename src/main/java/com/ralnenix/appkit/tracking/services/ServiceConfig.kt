/*
 * Base of per-service configs: enabled flag, global context and copying both.
 */
package com.ralnenix.appkit.tracking.services

abstract class ServiceConfig {
    abstract val isEnabled: Boolean

    abstract val globalContext: List<Any>

    internal abstract fun baseCopy(data: List<Any>, isEnabled: Boolean): ServiceConfig
}

/*
 * Ordinals rise from Verbose to Assert, so compareTo follows declaration order.
 */
package com.ralnenix.appkit.tracking

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
}

package org.koin.core.logger

/**
 * Logger that discards every message.
 * @see Logger
 * @see Level
 */
class EmptyLogger(level: Level) : Logger(level) {
    /**
     * Messages at every level are dropped, so the level passed in changes nothing.
     */
    override fun display(level: Level, msg: String) {}
}

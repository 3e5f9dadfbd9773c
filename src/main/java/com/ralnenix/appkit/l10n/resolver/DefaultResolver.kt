/*
 * Looks up a translation key across data resolvers in list order, returning the first non-null
 * value and logging each lookup's duration at debug level. The same list feeds an update flow that
 * emits Unit at most once per second.
 */
package com.ralnenix.appkit.l10n.resolver

import co.touchlab.kermit.Logger
import com.ralnenix.appkit.l10n.data.TranslationDataResolver
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample

internal class DefaultResolver : Resolver {

    /**
     * Must be assigned before either member is used; earlier entries take priority.
     */
    internal lateinit var sortedResolvers: List<TranslationDataResolver>

    override val dataUpdatedFlow: Flow<Unit?>
        get() = combine(
            sortedResolvers.map { it.dataUpdatedFlow }
        ) { it.toList() }.map {}.sample(1000.toDuration(DurationUnit.MILLISECONDS))

    override fun resolve(key: String): String? {
        val start = TimeSource.Monotonic.markNow()
        for (resolver in sortedResolvers) {
            val resolverStart = TimeSource.Monotonic.markNow()
            val translation = resolver.getTranslation(key)
            log(resolverStart, "${resolver::class.simpleName} resolve $key", Logger)
            if (translation != null) {
                log(start, "resolve $key", Logger)
                return translation
            }
        }
        // Reached when no resolver had the key, including when the list is empty.
        log(start, "resolve $key", Logger)
        return null
    }
}

// Logs the time elapsed since the given mark together with the message.
private fun log(start: TimeSource.Monotonic.ValueTimeMark, message: String, logger: Logger) {
    logger.d { "$message took ${start.elapsedNow()}" }
}

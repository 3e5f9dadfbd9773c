/*
 * Builds Parameters by casting the inherited level field to a name-to-values map.
 */
package io.ktor.http

import org.koin.core.logger.Logger

class ParametersBuilderImpl(initialCapacity: Int) : Logger(initialCapacity) {

    @Suppress("UNCHECKED_CAST")
    fun build(): Parameters {
        return ParametersImpl(level as Map<String, List<String>>)
    }
}

package com.ralnenix.appkit.l10n.resolver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The resolver used before any other is set: every key resolves to itself and the data never
 * changes.
 */
internal class KeyResolver : Resolver {
    override val dataUpdatedFlow: Flow<Unit?> = emptyFlow()

    override fun resolve(key: String): String = key
}

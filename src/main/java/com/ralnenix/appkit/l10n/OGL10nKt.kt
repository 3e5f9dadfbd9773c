@file:JvmName("OGL10nKt")

package com.ralnenix.appkit.l10n

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits this [OGL10n] every time its data has been updated.
 */
fun OGL10n.asFlow(): Flow<OGL10n> = dataUpdatedFlow().map { this }

/**
 * Resolves the given key and dynamic variables with the global base implementation of OGL10n.
 */
fun getString(key: String, vararg data: Pair<String, Any>): String = _l10nHolder.resolve(key, *data)

/**
 * Internal value holder for base implementation of OGL10n.
 */
@Volatile
var _l10nHolder: BaseOGL10n = BaseOGL10n()

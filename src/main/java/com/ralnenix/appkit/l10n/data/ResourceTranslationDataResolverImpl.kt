/*
 * Resolves a key to an Android string resource, trying the key as given and then with dots
 * replaced by underscores. The resulting id for each key is cached in idMap, so the resource
 * lookup runs once per key.
 */
package com.ralnenix.appkit.l10n.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal class ResourceTranslationDataResolverImpl(
    private val context: Context,
) : ResourceTranslationDataResolver {

    private val idMap = mutableMapOf<String, Int>()

    override val priority: Int
        get() = 100

    override fun getTranslation(key: String): String? {
        // A cached 0 means neither name matched, so later calls for that key skip the lookup and
        // return null.
        val id = idMap.getOrPut(key) {
            var id = context.resources.getIdentifier(key, "string", context.packageName)
            if (id == 0) {
                id = context.resources.getIdentifier(key.replace(".", "_"), "string", context.packageName)
            }
            id
        }
        return if (id > 0) context.getString(id) else null
    }

    /**
     * Resources are fixed at build time, so this flow emits once.
     */
    override val dataUpdatedFlow: Flow<Unit> = setOf(Unit).asFlow()
}

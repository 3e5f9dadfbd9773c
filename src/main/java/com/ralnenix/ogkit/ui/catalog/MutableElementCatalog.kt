package com.ralnenix.ogkit.ui.catalog

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import timber.log.Timber

class MutableElementCatalog internal constructor(
    impls: ArrayList<ElementCatalogContributorImpl>,
) {
    @JvmField
    val emitters = LinkedHashMap<Key, MutableList<ScopedEmitter>>()

    @JvmField
    val removed = LinkedHashSet<Key>()

    /**
     * Lower priority contributes first; the stable sort keeps list order for equal priorities.
     */
    init {
        impls
            .sortedBy { it.priority }
            .forEach { impl ->
                log("Catalog - $impl contributing")
                impl.contributeInto(this)
            }
    }

    @Composable
    fun retrieve(retrievingScope: CatalogScope, composableSpec: ComposableSpec, id: String?) {
        // A removal with a null ID hides the spec for every ID, so it is checked before the
        // ID-specific removal.
        if (removed.contains(Key(null, composableSpec.javaClass))) {
            log("Catalog - not retrieving $composableSpec. It has been removed from the catalog for all IDs.")
            return
        }
        if (removed.contains(Key(id, composableSpec.javaClass))) {
            log("Catalog - not retrieving $composableSpec for ID $id. It has been removed from the catalog for this ID.")
            return
        }
        val key = Key(id, composableSpec.javaClass)
        // Keyed on both scope and key so a different scope or ID looks the emitter up again
        // instead of reusing a stale one.
        val emitter = remember(retrievingScope, key) {
            getScopedEmitter(retrievingScope, key)
                .also { log("Catalog - retrieved $composableSpec with ID $id in scope $retrievingScope") }
        }
        if (emitter != null) {
            emitter.run(composableSpec)
            return
        }
        // With no emitter for this ID, the null-ID registration serves as the default.
        val fallbackKey = Key(null, composableSpec.javaClass)
        val fallbackEmitter = remember(retrievingScope, fallbackKey) {
            getScopedEmitter(retrievingScope, fallbackKey)
                .also { log("Catalog - retrieved $composableSpec with ID null in scope $retrievingScope") }
        }
        if (fallbackEmitter != null) {
            fallbackEmitter.run(composableSpec)
            return
        }
        log("Catalog - No definition found for $composableSpec with ID $id in scope $retrievingScope", Log.WARN)
    }

    /**
     * Registers [registerScope] as the renderer of specs of type [T] under [id] (null: for every
     * ID without its own registration). The newest registration goes in front of the key's list,
     * so it overrides earlier ones and can delegate to them through [CatalogScope.retrieve].
     */
    /** Registers [content] as the renderer of specs of type [T] for every ID. */
    inline fun <reified T : ComposableSpec> register(noinline content: @Composable CatalogScope.(T) -> Unit) =
        addCatalogRegistration(null, content)

    inline fun <reified T : ComposableSpec> addCatalogRegistration(
        id: String?,
        noinline registerScope: @Composable CatalogScope.(T) -> Unit,
    ) {
        val scope = CatalogScope(this)
        val key = Key(id, T::class.java)
        log("Catalog - register ${T::class.java.name}, with ID $id in scope $scope")
        // wrapped rather than cast: a cast of a composable lambda to another function type is checked
        // against the lambda's arity, which Compose's lambda class does not report as 4
        val emitter = ScopedEmitter(scope) { spec -> registerScope(spec as T) }
        emitters[key] = (listOf(emitter) + emitters.getOrDefault(key, emptyList())).toMutableList()
    }

    /**
     * Each key's list is ordered as an override chain: a scope not in the list gets the first
     * entry, and a scope at position i gets entry i+1, so nested retrievals step down the chain.
     */
    fun getScopedEmitter(scope: CatalogScope, key: Key): ScopedEmitter? {
        val content: MutableList<ScopedEmitter> = emitters[key] ?: return null
        if (content.isEmpty()) return null
        // Determine current scope
        val index = content.indexOfFirst { it.scope === scope }
        if (index == -1) {
            return content.first()
        }
        // The last emitter in the chain has nothing further to delegate to, so asking for the next
        // one from its own scope fails.
        if (index == content.lastIndex) {
            error("Illegal circular definition for $key")
        }
        return content[index + 1]
    }

    /**
     * Logs a message with a specified priority, only if the severity level is warning or higher
     */
    fun log(msg: String, priority: Int = Log.VERBOSE) {
        if (priority >= Log.WARN) {
            Timber.log(priority, msg)
        }
    }

    data class ScopedEmitter(
        val scope: CatalogScope,
        val emitter: @Composable CatalogScope.(ComposableSpec) -> Unit,
    ) {
        @Composable
        fun run(composableSpec: ComposableSpec) {
            emitter(scope, composableSpec)
        }
    }

    /**
     * Equality and hash use only class and ID, so specs of the same class share one entry whatever
     * their field values.
     */
    class Key(val id: String?, val cls: Class<*>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false

            if (cls != other.cls) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cls.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Key(cls=$cls, id=$id)"
    }
}

/** What a catalog contributor registers its renderers into. */
typealias ElementCatalogBuilder = MutableElementCatalog

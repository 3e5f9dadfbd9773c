package com.ralnenix.appkit.nativeui.model.domain

/**
 * A flag the product gallery shows on the product (set, pack, sale, new, mix & match). The product
 * carries its flags as type names; [fromType] turns a known name into a flag.
 */
data class Flag(val type: FlagType) {
    enum class FlagType { SET, MULTI_PACK, SALE, NEW, MIX_MATCH }

    companion object {
        /** The flag for a type name such as "SALE", or null for a type the gallery does not show. */
        fun fromType(type: String): Flag? = FlagType.entries.firstOrNull { it.name == type }?.let(::Flag)
    }
}

/*
 * Wraps a value that may be absent. Equality, hashing and text all depend on the content alone.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LossyOptionalSerializer::class)
@Deprecated("Use LossyList instead")
class LossyOptional<T : Any> internal constructor(val content: T?) {

    companion object {

        fun<T : Any> serializer(typeSerial0: KSerializer<T>): KSerializer<LossyOptional<T>> =
            LossyOptionalSerializer(typeSerial0)

    }

    /**
     * Two empty optionals are equal whatever their type argument.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LossyOptional<*> && this.content == other.content) return true
        return false
    }

    /**
     * Null content hashes to 0.
     */
    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String = content.toString()

}

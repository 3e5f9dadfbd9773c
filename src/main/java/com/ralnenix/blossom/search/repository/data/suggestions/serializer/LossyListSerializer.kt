/*
 * Decodes a list with each element wrapped in LossySerializer, so a null or failing element
 * becomes null and is then dropped instead of failing the whole list.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LossyListSerializer(dataSerializer: KSerializer<Any>) : LossySerializer<List<Any?>>(
    ListSerializer(LossySerializer(dataSerializer))
) {
    @Suppress("UNCHECKED_CAST", "SpreadOperator")
    override fun deserialize(decoder: Decoder): List<Any>? = super.deserialize(decoder)?.let {
        it.filterNotNull() as List<Any>
    }

    /**
     * Nulls are stripped before writing, so the output holds no null elements.
     */
    override fun serialize(encoder: Encoder, value: List<Any?>?) = super.serialize(encoder, value?.filterNotNull())
}

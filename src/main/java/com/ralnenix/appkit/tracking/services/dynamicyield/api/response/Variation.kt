/*
 * Models a variation as an id plus a typed payload, which is either a raw JSON object or a list of
 * product slots, all as kotlinx.serialization classes. Each class overrides equals, hashCode and
 * toString by hand, so that comparison, hashing and printing use the data fields and leave out
 * each payload's type tag. Variation is covariant in its payload, so a Variation<SortPayload> can
 * be passed where a Variation<Payload> is expected.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public class Variation<out P : Variation.Payload>(
    public val id: String, public val payload: P,
) {

    /**
     * Being sealed lets a when over a Payload be exhaustive.
     */
    public sealed interface Payload {
        @Serializable
        public class CustomJsonPayload(public val data: JsonObject, public val type: Type = Type.CUSTOM_JSON) :
            Payload {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomJsonPayload) return false

                // type is not compared, so two payloads that differ only in their tag are still
                // equal and hash alike.
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                return data.hashCode()
            }

            override fun toString(): String {
                return "CustomJsonPayload(data=$data)"
            }
        }

        @Serializable
        public class RecommendationsPayload(public val data: SlotData, public val type: Type = Type.RECS) :
            Payload {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RecommendationsPayload) return false

                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                return data.hashCode()
            }

            override fun toString(): String {
                return "RecommendationsPayload(data=$data)"
            }
        }

        @Serializable
        public class SortPayload(public val data: SlotData, public val type: Type = Type.SORTING) :
            Payload {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SortPayload) return false

                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                return data.hashCode()
            }

            override fun toString(): String {
                return "SortPayload(data=$data)"
            }
        }

        @Serializable
        public class SlotData(public val slots: List<Slot>) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SlotData) return false

                // List equality depends on order, so the same slots in a different order are not
                // equal.
                if (slots != other.slots) return false

                return true
            }

            override fun hashCode(): Int {
                return slots.hashCode()
            }

            override fun toString(): String {
                return "SlotData(slots=$slots)"
            }

            @Serializable
            public class Slot(
                public val sku: String,
                public val slotId: String,
                public val productData: ProductData,
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Slot) return false

                    if (sku != other.sku) return false
                    if (slotId != other.slotId) return false
                    if (productData != other.productData) return false

                    return true
                }

                override fun hashCode(): Int {
                    // Each field folds in as result = 31 * result + next. For example, hashes 1, 2
                    // and 3 give 31 * (31 * 1 + 2) + 3 = 1026.
                    var result = sku.hashCode()
                    result = 31 * result + slotId.hashCode()
                    result = 31 * result + productData.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Slot(sku=$sku, slotId=$slotId, productData=$productData)"
                }
            }
        }

        public enum class Type {
            CUSTOM_JSON,
            RECS,
            SORTING
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection is needed because P is erased at runtime. Variations with different
        // static payload types compare equal when their id and payload match.
        if (other !is Variation<*>) return false

        if (id != other.id) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "Variation(id=$id, payload=$payload)"
    }
}

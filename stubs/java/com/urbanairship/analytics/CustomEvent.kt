// Stand-in for the Airship SDK's CustomEvent (Airship is not served as a Maven artifact).
package com.urbanairship.analytics

import java.math.BigDecimal

/**
 * Builder setters return the builder; build() copies the name and three optional values.
 */
class CustomEvent private constructor(
    val eventName: String,
    val eventValue: BigDecimal?,
    val transactionId: String?,
    val templateType: String?,
) {
    class Builder(private val eventName: String) {
        private var eventValue: BigDecimal? = null
        private var transactionId: String? = null
        private var templateType: String? = null

        fun setEventValue(value: BigDecimal?): Builder = apply { eventValue = value }
        fun setTransactionId(id: String?): Builder = apply { transactionId = id }
        fun setTemplateType(type: String?): Builder = apply { templateType = type }
        fun build() = CustomEvent(eventName, eventValue, transactionId, templateType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(eventName: String) = Builder(eventName)
    }
}

/*
 * Defines behavior trigger conditions as a serializable sealed hierarchy. Each variant carries its
 * own thresholds and offers an isMet check against a counter or call name that the caller
 * supplies. Variants compare by value, so two decoded conditions with equal fields are equal and
 * hash alike.
 */
package com.ralnenix.blossom.coordinator.behavior

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed and serializable, variants are encoded polymorphically, and each
 * SerialName value identifies the subtype.
 */
@Serializable
sealed interface Condition {

    @Serializable
    @SerialName("appStarts")
    class AppStarts(private val start: Int = 1, private val period: Int = 1) : Condition {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppStarts) return false

            if (start != other.start) return false
            if (period != other.period) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + period.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppStarts(start=$start, period=$period)"
        }

        // Met at the start-th app start and every period-th one after it.
        fun isMet(appStarts: Int): Boolean {
            // For start=3 and period=2, counts 3, 5 and 7 are met, 4 gives 1 % 2 = 1 and fails,
            // and 2 fails the first check; a period of 0 makes the remainder throw
            // ArithmeticException.
            return appStarts >= start && (appStarts - start) % period == 0
        }

    }

    @Serializable
    @SerialName("screenViews")
    class ScreenViews(private val start: Int = 1, private val period: Int = 1) : Condition {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViews) return false

            if (start != other.start) return false
            if (period != other.period) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + period.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScreenViews(start=$start, period=$period)"
        }

        // Met at the start-th screen view and every period-th one after it.
        fun isMet(screenViews: Int): Boolean {
            // Counts below start fail before the remainder is taken, so a negative difference
            // never reaches the % operator.
            return screenViews >= start && (screenViews - start) % period == 0
        }
    }

    @Serializable
    @SerialName("webBridgeCall")
    class WebBridgeCall(
        val webBridgeCallName: String
    ) : Condition {
        private val start: Int = 1
        private val period: Int = 1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebBridgeCall) return false

            // Only the name takes part in equality and the hash.
            if (webBridgeCallName != other.webBridgeCallName) return false

            return true
        }

        override fun hashCode(): Int {
            return webBridgeCallName.hashCode()
        }

        override fun toString(): String {
            return "WebBridgeCall(webBridgeCallName=$webBridgeCallName)"
        }

        fun isMet(callName: String): Boolean {
            return callName == webBridgeCallName
        }
    }
}

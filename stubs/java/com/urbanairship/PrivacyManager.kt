// Stand-in for the Airship SDK's PrivacyManager (Airship is not served as a Maven artifact):
// keeps the set of enabled features as bit flags.
package com.urbanairship

/**
 * Keeps enabled features as an int bit mask: enable ORs flags in, disable rebuilds the mask from
 * the listed single flags left uncleared, and isEnabled needs every given flag.
 */
class PrivacyManager(initial: Feature = Feature.NONE) {

    class Feature private constructor(val value: Int) {
        infix fun or(other: Feature) = Feature(value or other.value)
        fun contains(other: Feature) = value and other.value == other.value

        companion object {
            @JvmField val NONE = Feature(0)
            @JvmField val IN_APP_AUTOMATION = Feature(1)
            @JvmField val MESSAGE_CENTER = Feature(1 shl 1)
            @JvmField val PUSH = Feature(1 shl 2)
            @JvmField val ANALYTICS = Feature(1 shl 4)
            @JvmField val TAGS_AND_ATTRIBUTES = Feature(1 shl 5)
            @JvmField val CONTACTS = Feature(1 shl 6)
            @JvmField val FEATURE_FLAGS = Feature(1 shl 8)

            /** Combines the given features into one value. */
            @JvmStatic
            fun reduce(features: Collection<Feature>): Feature = features.fold(NONE) { a, b -> a or b }
        }
    }

    @Volatile
    var enabledFeatures: Feature = initial
        private set

    fun enable(vararg features: Feature) = synchronized(this) {
        enabledFeatures = features.fold(enabledFeatures) { a, b -> a or b }
    }

    fun disable(vararg features: Feature) = synchronized(this) {
        val mask = features.fold(0) { a, b -> a or b.value }
        enabledFeatures = Feature.reduce(ALL.filter { (it.value and mask) == 0 && enabledFeatures.contains(it) })
    }

    fun isEnabled(vararg features: Feature): Boolean = features.all { enabledFeatures.contains(it) }

    private companion object {
        val ALL = listOf(
            Feature.IN_APP_AUTOMATION, Feature.MESSAGE_CENTER, Feature.PUSH, Feature.ANALYTICS,
            Feature.TAGS_AND_ATTRIBUTES, Feature.CONTACTS, Feature.FEATURE_FLAGS,
        )
    }
}

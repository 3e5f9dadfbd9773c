package com.ralnenix.ogkit.base.configuration

/**
 * Defines what is used as a section id in json files.
 */
interface FeatureConfiguration {
    /**
     * Is used to decode a json object from a [JsonObject] and the key which is used in the json
     * files to identify the specific configuration.
     */
    val identifier: String

    /**
     * Features that can be switched off override this; the others are always on.
     */
    val isEnabled: Boolean get() = true
}

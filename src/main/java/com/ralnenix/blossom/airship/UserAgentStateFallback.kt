package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration

/**
 * Returns [defaultConfiguration] if [preferredConfiguration] is null,
 * otherwise uses [preferredConfiguration].
 */
suspend fun userAgentStateFallback(
    preferredConfiguration: UserAgentFeatureConfiguration?,
    defaultConfiguration: UserAgentFeatureConfiguration
): UserAgentFeatureConfiguration = preferredConfiguration ?: defaultConfiguration

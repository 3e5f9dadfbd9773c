package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one
public suspend fun <T : FeatureConfiguration?> mergeConfiguration(
  primary: T?,
  fallback: T?
) : T? = primary ?: fallback

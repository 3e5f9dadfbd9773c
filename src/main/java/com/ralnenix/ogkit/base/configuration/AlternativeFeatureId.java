package com.ralnenix.ogkit.base.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Alternatively identifies a configuration when the keys in the configuration do not match the
 * [FeatureConfiguration.identifier].
 *
 * Example:
 * > @[AlternativeFeatureId]("account")
 * > data class Account(...)
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeFeatureId {
    /**
     * Used in place of the feature identifier when looking up the configuration key.
     */
    String identifier();
}

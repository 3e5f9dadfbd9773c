package com.ralnenix.ogkit.base.configuration.features;

/**
 * Declares no members.
 */
public interface BaseUrlWillChangeCallback {
}

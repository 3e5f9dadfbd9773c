package com.ralnenix.ogkit.web;

/**
 * Marker type for parts that supply fallback URLs to FallbackUrlProvider.
 */
public interface FallbackUrlContributor {
}

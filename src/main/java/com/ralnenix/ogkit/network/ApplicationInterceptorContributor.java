package com.ralnenix.ogkit.network;

/**
 * Marker type for application-level interceptor contributions.
 */
public interface ApplicationInterceptorContributor {
}

package com.ralnenix.ogkit.network;

/**
 * Marker type with no members.
 */
public interface UserAgentProvider {
}

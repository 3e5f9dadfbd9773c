package com.ralnenix.ogkit.push;

/**
 * Marker interface for push providers; it declares no members.
 */
public interface PushProvider {}

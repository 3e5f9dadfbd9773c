package com.ralnenix.ogkit.review;

/**
 * Marker interface for app review permission; it declares no members.
 */
public interface AppReviewPermission {}

package com.ralnenix.appkit.tracking.services.dynamicyield.api;

/**
 * Marker for the Dynamic Yield network source; it declares no members.
 */
public interface DynamicYieldNetworkDataSource {
}

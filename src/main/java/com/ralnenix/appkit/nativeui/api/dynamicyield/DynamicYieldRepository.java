/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.ralnenix.appkit.nativeui.api.dynamicyield;

public interface DynamicYieldRepository {
}

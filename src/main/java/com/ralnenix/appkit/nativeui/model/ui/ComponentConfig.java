/*
 * Declares no methods, so implementing it imposes no obligations.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface ComponentConfig {
}

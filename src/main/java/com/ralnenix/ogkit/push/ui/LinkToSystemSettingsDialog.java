/*
 * Memberless marker interface; implementing it adds no methods or behaviour.
 */
package com.ralnenix.ogkit.push.ui;

public interface LinkToSystemSettingsDialog {}

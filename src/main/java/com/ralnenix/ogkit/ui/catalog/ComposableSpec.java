/*
 * Memberless marker interface in the UI catalog package, declaring no methods.
 */
package com.ralnenix.ogkit.ui.catalog;

public interface ComposableSpec {}

/*
 * Abstraction with a single open method, taking no arguments and returning nothing.
 */
package com.ralnenix.ogkit.search.api;

public interface SearchNavigator {
    void open();
}

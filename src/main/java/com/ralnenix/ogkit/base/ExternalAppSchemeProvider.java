/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.ralnenix.ogkit.base;

public interface ExternalAppSchemeProvider {
}

/*
 * An empty interface with no methods, so implementing it requires nothing.
 */
package com.ralnenix.ogkit.web;

public interface WebDiagnosticsRepository {
}

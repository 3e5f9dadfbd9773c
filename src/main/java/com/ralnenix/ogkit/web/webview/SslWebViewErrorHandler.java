/*
 * A final class with no members beyond the implicit constructor, holding no state.
 */
package com.ralnenix.ogkit.web.webview;

public final class SslWebViewErrorHandler {
}

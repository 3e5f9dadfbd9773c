/*
 * An empty final class with no fields or methods, only the implicit constructor.
 */
package com.ralnenix.ogkit.web.webview.nestedscroll;

public final class InternalScrollDetector$Companion {
}

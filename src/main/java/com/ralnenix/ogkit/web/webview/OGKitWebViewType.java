package com.ralnenix.ogkit.web.webview;

/**
 * Picks how the web view behaves: Normal, or one of the NestedScroll variants.
 */
public interface OGKitWebViewType {
}

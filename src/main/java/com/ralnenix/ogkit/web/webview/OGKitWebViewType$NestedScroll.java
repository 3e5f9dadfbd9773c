package com.ralnenix.ogkit.web.webview;

/**
 * Groups the web view types that take part in nested scrolling with an outer layout.
 */
public interface OGKitWebViewType$NestedScroll extends OGKitWebViewType {
}

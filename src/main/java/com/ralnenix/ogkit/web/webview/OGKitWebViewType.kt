package com.ralnenix.ogkit.web.webview

/**
 * How the web view scrolls: on its own ([Normal]) or together with a collapsing top bar
 * ([NestedScroll]).
 */
sealed interface OGKitWebViewType {
    data object Normal : OGKitWebViewType

    sealed interface NestedScroll : OGKitWebViewType {
        data object EnterAlways : NestedScroll

        data object ExitUntilCollapsed : NestedScroll
    }
}

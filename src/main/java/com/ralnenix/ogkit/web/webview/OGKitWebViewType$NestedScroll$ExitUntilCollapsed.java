package com.ralnenix.ogkit.web.webview;

/**
 * Stateless singleton; every instance counts as equal, so use INSTANCE and compare with equals.
 */
public final class OGKitWebViewType$NestedScroll$ExitUntilCollapsed implements OGKitWebViewType$NestedScroll {
    public static final OGKitWebViewType$NestedScroll$ExitUntilCollapsed INSTANCE = new OGKitWebViewType$NestedScroll$ExitUntilCollapsed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OGKitWebViewType$NestedScroll$ExitUntilCollapsed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value so that all instances hash alike, matching equals.
        return 1689209347;
    }

    @Override
    public String toString() {
        return "ExitUntilCollapsed";
    }
}

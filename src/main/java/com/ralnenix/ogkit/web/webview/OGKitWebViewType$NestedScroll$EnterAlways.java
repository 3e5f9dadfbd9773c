package com.ralnenix.ogkit.web.webview;

/**
 * Stateless singleton; every instance counts as equal, so use INSTANCE and compare with equals.
 */
public final class OGKitWebViewType$NestedScroll$EnterAlways implements OGKitWebViewType$NestedScroll {
    public static final OGKitWebViewType$NestedScroll$EnterAlways INSTANCE = new OGKitWebViewType$NestedScroll$EnterAlways();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OGKitWebViewType$NestedScroll$EnterAlways)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value so that all instances hash alike, matching equals.
        return 802617307;
    }

    @Override
    public String toString() {
        return "EnterAlways";
    }
}

package com.ralnenix.ogkit.web.webview;

/**
 * Stateless singleton for a web view without nested scrolling; every instance counts as equal.
 */
public final class OGKitWebViewType$Normal implements OGKitWebViewType {
        public static final OGKitWebViewType$Normal INSTANCE = new OGKitWebViewType$Normal();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OGKitWebViewType$Normal)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed value so that all instances hash alike, matching equals.
            return -805093979;
        }

        @Override
        public String toString() {
            return "Normal";
        }
}

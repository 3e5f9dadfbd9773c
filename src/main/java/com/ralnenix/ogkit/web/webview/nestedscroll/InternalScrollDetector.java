package com.ralnenix.ogkit.web.webview.nestedscroll;

/**
 * Tracks one touch gesture to tell scrolling inside the page apart from nested scrolling.
 */
public final class InternalScrollDetector {
    private static final InternalScrollDetector$Companion Companion = new InternalScrollDetector$Companion();
    public int activePointerId;
    /**
     * Null until a gesture has started, so a null start point means no gesture is being tracked.
     */
    public Float initialX;
    public Float initialY;
    public boolean isEnabled;
    public boolean isScrolling;
    public boolean pageScrollChangedWhileScrolling;
}

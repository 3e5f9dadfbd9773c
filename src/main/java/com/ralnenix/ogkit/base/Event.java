package com.ralnenix.ogkit.base;

/**
 * Holds content that is handed out only once; later requests get null.
 */
public final class Event {
    public boolean hasBeenHandled = false;
    public final Object content;

    public Event(Object obj) {
        this.content = obj;
    }

    /**
     * Not synchronized: two threads calling at once can both receive the content.
     */
    public final Object getContentOrNullIfEventHasBeenHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        // Marked before returning, so even a null content counts as handled.
        this.hasBeenHandled = true;
        return this.content;
    }
}

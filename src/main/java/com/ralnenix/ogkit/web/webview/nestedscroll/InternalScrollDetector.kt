/*
 * Follows one touch gesture from down to up or cancel and reports whether the pointer moved while
 * pageScrollChangedWhileScrolling stayed false. The start point and pointer id are kept between
 * events. This class only ever clears pageScrollChangedWhileScrolling and never sets it.
 */
package com.ralnenix.ogkit.web.webview.nestedscroll

import android.view.MotionEvent

class InternalScrollDetector {
    var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

    var initialX: Float? = null
    var initialY: Float? = null
    var isEnabled: Boolean = false
    var isScrolling: Boolean = false
    var pageScrollChangedWhileScrolling: Boolean = false

    /**
     * True while the gesture scrolls content inside the page: it moves, but the page itself has
     * not scrolled since it started. Always false while disabled.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                initialX = event.x
                initialY = event.y
                isScrolling = false
                pageScrollChangedWhileScrolling = false
            }

            MotionEvent.ACTION_MOVE -> {
                // An index below zero means the tracked pointer is not in this event, so the move
                // is ignored.
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex >= 0 && initialX != null && initialY != null &&
                    (event.getX(pointerIndex) != initialX || event.getY(pointerIndex) != initialY)
                ) {
                    isScrolling = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The result is taken before the reset, so up reports the gesture that just ended
                // and the next gesture starts clean.
                val isInternalScroll = isScrolling && !pageScrollChangedWhileScrolling
                initialX = null
                initialY = null
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isScrolling = false
                pageScrollChangedWhileScrolling = false
                return isInternalScroll
            }
        }
        // A down event returns false here, because isScrolling was just cleared.
        return isScrolling && !pageScrollChangedWhileScrolling
    }
}

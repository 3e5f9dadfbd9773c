package com.ralnenix.ogkit.ui.loading.swipetorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A [SwipeRefreshLayout] that stops intercepting touch events as soon as the user drags horizontally
 * further than [touchSlop], so that horizontally scrolling children keep receiving the gesture.
 * The decision is kept until the next down event.
 */
class ReluctantSwipeToRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    /**
     * Zero by default, so any horizontal movement at all declines interception until a caller sets
     * a positive slop.
     */
    var touchSlop = 0
    /**
     * X of the last down event; the drift is measured from there, not from the previous move.
     */
    var prevX = 0f
    var declined = false
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reads x from a short-lived copy that is recycled right away, leaving the
                // original event untouched.
                val eventCopy = MotionEvent.obtain(event)
                prevX = eventCopy.x
                eventCopy.recycle()
                // Each new gesture starts undecided again, so a declined swipe never carries over
                // to the next one.
                declined = false
            }

            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val dX = Math.abs(eventX - prevX)
                // Stop intercepting once the horizontal drag exceeds the touch slop.
                if (declined || dX > touchSlop) {
                    // Once declined, later moves that drift back under the slop still return
                    // false, so the parent never takes the gesture midway.
                    declined = true // Memoize in case this is a long swipe.
                    return false
                }
            }
        }
        // Down events, undeclined moves and all other actions fall through to the normal refresh
        // handling.
        return super.onInterceptTouchEvent(event)
    }
}

/*
 * Makes a web view act as a vertical nested scrolling child, so a drag or fling is offered to a
 * nested scrolling parent before and after the view scrolls itself. Touches that
 * internalScrollDetector reports as scrolls inside the page skip this handling and go only to the
 * superclass. onTouchEvent tracks the active pointer, velocity and edge-effect pulls, and on
 * release may start a fling on mScroller. computeScroll then advances that fling each frame,
 * splitting every step between parent pre-scroll, the view's own clamped scroll and parent
 * post-scroll. The stop listener fires once the touch phase and any fling have both ended.
 */
package com.ralnenix.ogkit.web.webview.nestedscroll

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.EdgeEffect
import android.widget.OverScroller

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.EdgeEffectCompat

import com.ralnenix.ogkit.web.webview.OGKitWebView

/**
 * A [WebView] implementation that participates in nested scrolling as a nested scrolling child.
 * It combines the [WebView] and the `NestedScrollView` into one.
 */
open class NestedScrollWebView(context: Context) : OGKitWebView(context), NestedScrollingChild {

    /** Optional listener triggered when nested scrolling stopped. */
    private var mOnNestedScrollStoppedListener: OnNestedScrollStoppedListener? = null

    /** True while a stop notification waits for the scroller to finish. */
    private var mStopNotificationPending = false

    /**
     * Passing null removes the listener; with no listener, stopNestedScroll neither notifies nor
     * sets mStopNotificationPending.
     */
    open fun setOnNestedScrollStoppedListener(nestedScrollStoppedListener: OnNestedScrollStoppedListener?) {
        this.mOnNestedScrollStoppedListener = nestedScrollStoppedListener
    }

    /**
     * onTouchEvent asks the detector whether each event belongs to a scroll inside the page, and
     * onOverScrolled and onScrollChanged tell it when the page position moved during such a
     * scroll.
     */
    private val internalScrollDetector = InternalScrollDetector()

    /**
     * The position the user most recently dragged to.
     */
    private var mLastMotionY = 0

    /**
     * True if the user is intentionally dragging our content.
     */
    private var mIsBeingDragged = false

    /**
     * The same as mScroller.getCurrY() for the most recently handled content scroll.
     */
    private var mLastScrollerY = 0

    /**
     * Helper used to calculate content scroll velocity.
     */
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * The pointer used to track content scrolling.
     */
    private var mActivePointerId = MotionEvent.INVALID_POINTER_ID

    /**
     * Used during scrolling to retrieve the new offset within the window.
     */
    private val mScrollOffset = IntArray(2)
    /**
     * Receives the distance a parent consumed during pre-scroll and scroll dispatches; index 1 is
     * reset to 0 before each dispatch so a stale value is not subtracted again.
     */
    private val mScrollConsumed = IntArray(2)

    /**
     * Used to temporary store Y movements for nested scrolling.
     */
    private var mNestedYOffset = 0

    /** Top content edge effect */
    private val mEdgeGlowTop: EdgeEffect

    /** Bottom content edge effect  */
    private val mEdgeGlowBottom: EdgeEffect

    /** Scrolling  */
    private val mScroller: OverScroller

    /**
     * Pixels a pointer must move before a drag starts; the slop is then taken off the first delta
     * so the content does not jump by it.
     */
    private val mTouchSlop: Int
    /**
     * A release slower than this, in pixels per second, springs back instead of flinging.
     */
    private val mMinimumVelocity: Int
    /**
     * Upper bound passed to computeCurrentVelocity when measuring the release velocity.
     */
    private val mMaximumVelocity: Int

    /**
     * Holds the nested scrolling parent for the touch and non-touch types separately; the
     * NestedScrollingChild overrides below delegate to it.
     */
    private val mChildHelper: NestedScrollingChildHelper

    init {
        // With OVER_SCROLL_NEVER, every canOverscroll check below is false and overScrollByCompat
        // uses zero margins, so edge glows are only pulled or absorbed if a caller changes the
        // mode later.
        overScrollMode = OVER_SCROLL_NEVER
        mEdgeGlowTop = EdgeEffectCompat.create(context, null)
        mEdgeGlowBottom = EdgeEffectCompat.create(context, null)
        mScroller = OverScroller(context)

        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        setWillNotDraw(false)

        val viewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = viewConfiguration.scaledTouchSlop
        mMinimumVelocity = viewConfiguration.scaledMinimumFlingVelocity
        mMaximumVelocity = viewConfiguration.scaledMaximumFlingVelocity

        mChildHelper = NestedScrollingChildHelper(this)
        // This setter goes through the setNestedScrollingEnabled override to mChildHelper, so it
        // must stay after the helper is assigned.
        isNestedScrollingEnabled = true
    }

    /**
     * overScrollByCompat calls this method directly, so scrolls made by this class are also
     * reported to the detector.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        with(internalScrollDetector) {
            if (isEnabled && isScrolling) {
                pageScrollChangedWhileScrolling = true
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        with(internalScrollDetector) {
            if (isEnabled && isScrolling) {
                pageScrollChangedWhileScrolling = true
            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * The detector's tracking state is reset only when the value actually changes: stored start
     * coordinates, pointer id and scrolling flags are cleared so a gesture in progress is not
     * judged with stale data. Passing the current value does nothing.
     */
    open fun setBlockNestedScrollingOnInternalContentScrollsEnabled(blockNestedScrollingOnInternalContentScrolls: Boolean) {
        with(internalScrollDetector) {
            if (isEnabled != blockNestedScrollingOnInternalContentScrolls) {
                isEnabled = blockNestedScrollingOnInternalContentScrolls
                initialX = null
                initialY = null
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isScrolling = false
                pageScrollChangedWhileScrolling = false
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when nested scrolling stopped.
     */
    fun interface OnNestedScrollStoppedListener {
        /**
         * Takes no arguments; stopNestedScroll(type) calls it only once mScroller has finished.
         */
        fun onNestedScrollStopped()
    }

    /**
     * This method will delegate to the *parent's*
     * [stopNestedScroll] if this view is a nested scrolling child. This will normally be called by the view
     * itself as part of [onTouchEvent] when
     * the view is no longer actively scrolling.
     */
    fun stopNestedScroll(type: Int) {
        // The listener fires only when no fling is running; ending a touch scroll while a fling
        // continues defers the notification until the scroller finishes. Parent presence is
        // checked for the given type.
        if (mOnNestedScrollStoppedListener != null &&
                (mChildHelper.hasNestedScrollingParent(type) || mStopNotificationPending)) {
            // Trace: ACTION_UP starts a fling and then endDrag stops the touch scroll while the
            // scroller runs, so the flag is set. When computeScroll finds the fling done it stops
            // the non-touch scroll, the flag is true, and the listener fires. A second stop
            // afterwards finds the flag false and no parent of that type, so it does not fire
            // again.
            if (mScroller.isFinished) {
                mStopNotificationPending = false
                // tell listener that nested scrolling stopped
                mOnNestedScrollStoppedListener?.onNestedScrollStopped()
            } else {
                mStopNotificationPending = true
            }
        }
        // The listener check must come first, because after the helper clears the parent for this
        // type hasNestedScrollingParent(type) is false.
        mChildHelper.stopNestedScroll(type)
    }

    /**
     * Stop a nested scroll in progress.
     *
     * Calling this method when a nested scroll is not currently in progress is harmless.
     *
     * @see .startNestedScroll
     */
    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    /**
     * The value is used unchanged as the upper scrollY bound for clamping and spring-back.
     */
    private fun getScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    /**
     * Returns the on-screen Y coordinate of the pointer at the given index.
     */
    fun compatRawY(event: MotionEvent, pointerIndex: Int): Float {
        // The view's screen top is added to the view-relative y, so the sum does not change when a
        // parent moves the view. Example: view top at 200 and getY 300 give 500; if the parent
        // shifts the view up by 50, getY becomes 350 and the sum is still 500.
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        return event.getY(pointerIndex) + location[1]
    }

    /**
     * Runs on each frame that postInvalidateOnAnimation requests while a fling is active. Example:
     * currY goes from 100 to 130, so unconsumed is 30; the parent pre-consumes 10, leaving 20; the
     * view scrolls 15 and passes 5 to the parent; if the parent takes all 5, nothing is left and
     * the fling goes on.
     */
    override fun computeScroll() {
        if (mScroller.isFinished) {
            return
        }
        mScroller.computeScrollOffset()
        val currY = mScroller.currY
        var unconsumed = currY - mLastScrollerY
        // Updated before any dispatch so the next frame sends only its new increment; ACTION_UP
        // seeds it with the scrollY the fling starts from.
        mLastScrollerY = currY

        // Nested scrolling pre-pass
        mScrollConsumed[1] = 0
        mChildHelper.dispatchNestedPreScroll(0, unconsumed, mScrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
        unconsumed -= mScrollConsumed[1]

        val range = getScrollRange()

        if (unconsumed != 0) {
            // Internal scroll
            val oldScrollY = scrollY
            // Zero margins clamp the target to 0..range. The amount scrolled is read back from
            // scrollY instead of trusting the request, because the clamp can move less than asked.
            overScrollByCompat(0, unconsumed, scrollX, oldScrollY, 0, range, 0, 0)
            val scrolledByMe = scrollY - oldScrollY
            unconsumed -= scrolledByMe

            // Nested scrolling post-pass
            mScrollConsumed[1] = 0
            // This overload reports how much the parent consumed of the unconsumed distance
            // through mScrollConsumed.
            mChildHelper.dispatchNestedScroll(0, scrolledByMe, 0, unconsumed, mScrollOffset,
                    ViewCompat.TYPE_NON_TOUCH, mScrollConsumed)
            unconsumed -= mScrollConsumed[1]
        }

        // Distance left over means neither this view nor any parent could take it, so the fling
        // ends here.
        if (unconsumed != 0) {
            val mode = overScrollMode
            val canOverscroll = mode == OVER_SCROLL_ALWAYS ||
                    (mode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)
            if (canOverscroll) {
                if (unconsumed < 0) {
                    // A glow absorbs only when it is not already animating, so it is not restarted
                    // on every frame that hits the edge.
                    if (mEdgeGlowTop.isFinished) {
                        mEdgeGlowTop.onAbsorb(mScroller.currVelocity.toInt())
                    }
                } else if (mEdgeGlowBottom.isFinished) {
                    mEdgeGlowBottom.onAbsorb(mScroller.currVelocity.toInt())
                }
            }
            mScroller.abortAnimation()
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // Frames are requested while the scroller runs; once it has finished, the non-touch nested
        // scroll is ended, which also delivers a pending stop notification.
        if (!mScroller.isFinished) {
            ViewCompat.postInvalidateOnAnimation(this)
            return
        }
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    // region NestedScrollingChild

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * These public entry points use the touch type; code in this class calls mChildHelper directly
     * whenever it needs the non-touch type.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?): Boolean {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    // endregion NestedScrollingChild

    override fun getNestedScrollAxes(): Int {
        // it always return SCROLL_AXIS_VERTICAL since we are a vertical NestedScrollWebView
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    // region Internal events handling

    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int,
                              scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        if (isCustomViewClosing && deltaY == -scrollY) {
            // Don't scroll the y position to 0 when the custom view is closing
            return false
        }
        // The first zero-delta request clears the flag, so return-to-top requests are dropped only
        // until then.
        if (deltaY == 0) {
            isCustomViewClosing = false
        }

        // While a drag is active onTouchEvent scrolls the view itself, so requests arriving here
        // are skipped; true is returned in both cases.
        if (!mIsBeingDragged) {
            overScrollByCompat(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY)
        }

        return true
    }

    /**
     * Helper method for overScrollBy that handles over-scrolling early enough in the event processing
     * that it affects future events in the gesture.
     */
    fun overScrollByCompat(dx: Int, dy: Int, scrollX: Int, scrollY: Int,
                           scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int): Boolean {
        val overScrollMode = overScrollMode
        val canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val overScrollHorizontal = overScrollMode == OVER_SCROLL_ALWAYS ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal)
        val overScrollVertical = overScrollMode == OVER_SCROLL_ALWAYS ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical)

        var newScrollX = scrollX + dx
        var overScrollX = maxOverScrollX
        if (!overScrollHorizontal) {
            overScrollX = 0
        }

        var newScrollY = scrollY + dy
        var overScrollY = maxOverScrollY
        if (!overScrollVertical) {
            overScrollY = 0
        }

        // Clamp values if at the limits and record
        val left = -overScrollX
        val right = overScrollX + scrollRangeX
        val top = -overScrollY
        val bottom = overScrollY + scrollRangeY

        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }

        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }

        // Spring-back is skipped while a non-touch parent exists, so a fling that is being shared
        // with a parent does not get a spring-back animation set on the scroller.
        if (clampedY && !mChildHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            mScroller.springBack(newScrollX, newScrollY, 0, 0, 0, getScrollRange())
        }

        // The clamped position goes through the onOverScrolled override above, which flags the
        // detector before calling the superclass.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)

        return clampedX || clampedY
    }

    private fun initVelocityTrackerIfNotExists() {
        // The tracker is obtained lazily on the first handled event and lives until endDrag.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    private fun recycleVelocityTracker() {
        // The recycled tracker returns to the framework pool, so the reference is cleared and the
        // next gesture obtains a new one.
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    /**
     * Ends the current drag and releases the edge effects.
     */
    private fun endDrag() {
        // Called on ACTION_UP and ACTION_CANCEL. Stopping the touch nested scroll here may defer
        // the listener if a fling was just started, and releasing the glows lets any pull animate
        // back.
        mActivePointerId = MotionEvent.INVALID_POINTER_ID
        mIsBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
        mEdgeGlowTop.onRelease()
        mEdgeGlowBottom.onRelease()
    }

    private fun onSecondaryPointerUp(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        val pointerId = event.getPointerId(pointerIndex)
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            mLastMotionY = compatRawY(event, newPointerIndex).toInt()
            mActivePointerId = event.getPointerId(newPointerIndex)
            mVelocityTracker?.clear()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gestures that scroll content inside the page are not used for nested scrolling
        val isInternalContentScroll = internalScrollDetector.onTouchEvent(event)
        if (!isInternalContentScroll) {
            initVelocityTrackerIfNotExists()

            val actionMasked = event.actionMasked
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                // The offsets from the previous gesture are cleared so they do not shift this
                // gesture's coordinates.
                mNestedYOffset = 0
                mScrollOffset[1] = 0
            }

            val vtev = MotionEvent.obtain(event)
            // The copy is shifted by the distance the view moved in its window, so the velocity
            // tracker sees one steady path while a parent moves the view.
            vtev.offsetLocation(0f, mNestedYOffset.toFloat())

            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Only endDrag clears mIsBeingDragged, so it is still true here only when the
                    // previous gesture never got ACTION_UP or ACTION_CANCEL.
                    if (mIsBeingDragged) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    /*
                     * If being flinged and user touches, stop the fling. isFinished
                     * will be false if being flinged.
                     */
                    if (!mScroller.isFinished) {
                        mScroller.abortAnimation()
                        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                    }

                    // Remember where the motion event started
                    mLastMotionY = compatRawY(event, 0).toInt()
                    mActivePointerId = event.getPointerId(0)
                    // The touch nested scroll begins on every down, before the slop is crossed, so
                    // the parent is set up before the first move.
                    mChildHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                }

                MotionEvent.ACTION_MOVE -> {
                    val activePointerIndex = event.findPointerIndex(mActivePointerId)
                    if (activePointerIndex != -1) {
                        val y = compatRawY(event, activePointerIndex).toInt()
                        // Positive when the finger moves up, which scrolls the content down.
                        // Example: mLastMotionY 600 and y 560 give a deltaY of 40.
                        var deltaY = mLastMotionY - y
                        val displacement = event.getX(activePointerIndex) / width
                        val pullDistance = deltaY.toFloat() / height

                        // Let the edge effects consume the pull first
                        val consumedPull: Float
                        // A pulled glow takes the movement first. Example: height 1000 and a 40px
                        // move give a pullDistance of 0.04; if the top glow consumes all of it,
                        // consumedPixels is -40, deltaY drops to 0 and the content does not move.
                        if (EdgeEffectCompat.getDistance(mEdgeGlowTop) != 0f) {
                            consumedPull = -EdgeEffectCompat.onPullDistance(mEdgeGlowTop, -pullDistance, displacement)
                            if (EdgeEffectCompat.getDistance(mEdgeGlowTop) == 0f) {
                                mEdgeGlowTop.onRelease()
                            }
                        } else if (EdgeEffectCompat.getDistance(mEdgeGlowBottom) != 0f) {
                            consumedPull = EdgeEffectCompat.onPullDistance(mEdgeGlowBottom, pullDistance, 1f - displacement)
                            if (EdgeEffectCompat.getDistance(mEdgeGlowBottom) == 0f) {
                                mEdgeGlowBottom.onRelease()
                            }
                        } else {
                            consumedPull = 0f
                        }
                        val consumedPixels = Math.round(consumedPull * height)
                        if (consumedPixels != 0) {
                            invalidate()
                        }
                        deltaY -= consumedPixels

                        // Example: a touch slop of 16 and a deltaY of 40 start the drag with 24
                        // applied. The parent is also asked not to intercept the rest of the
                        // gesture.
                        if (!mIsBeingDragged && Math.abs(deltaY) > mTouchSlop) {
                            parent?.requestDisallowInterceptTouchEvent(true)
                            mIsBeingDragged = true
                            if (deltaY > 0) {
                                deltaY -= mTouchSlop
                            } else {
                                deltaY += mTouchSlop
                            }
                        }

                        if (mIsBeingDragged) {
                            // The parent scrolls first; its movement of this view in the window is
                            // added to mNestedYOffset and subtracted from the reference y, so the
                            // next delta excludes it.
                            if (mChildHelper.dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset,
                                            ViewCompat.TYPE_TOUCH)) {
                                deltaY -= mScrollConsumed[1]
                                mNestedYOffset += mScrollOffset[1]
                            }

                            // Scroll to follow the motion event
                            mLastMotionY = y - mScrollOffset[1]

                            val oldY = scrollY
                            val range = getScrollRange()
                            val mode = overScrollMode
                            val canOverscroll = mode == OVER_SCROLL_ALWAYS ||
                                    (mode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)

                            // Calling overScrollByCompat will call onOverScrolled, which calls
                            // onScrollChanged if applicable
                            var clearVelocityTracker = overScrollByCompat(0, deltaY, 0, scrollY, 0, range, 0, 0) &&
                                    !mChildHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)

                            val scrolledDeltaY = scrollY - oldY
                            val unconsumedY = deltaY - scrolledDeltaY

                            mScrollConsumed[1] = 0
                            // Whatever this view could not scroll is offered to the parent, which
                            // reports its share in mScrollConsumed.
                            mChildHelper.dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, mScrollOffset,
                                    ViewCompat.TYPE_TOUCH, mScrollConsumed)

                            mLastMotionY -= mScrollOffset[1]
                            mNestedYOffset += mScrollOffset[1]

                            if (canOverscroll) {
                                // Example: oldY 0 and an overscrollDeltaY of -30 give pulledToY
                                // -30, so the top glow is pulled by 30/height and the bottom glow
                                // is released.
                                val overscrollDeltaY = deltaY - mScrollConsumed[1]
                                val pulledToY = oldY + overscrollDeltaY
                                if (pulledToY < 0) {
                                    EdgeEffectCompat.onPullDistance(mEdgeGlowTop,
                                            -overscrollDeltaY.toFloat() / height,
                                            event.getX(activePointerIndex) / width)
                                    if (!mEdgeGlowBottom.isFinished) {
                                        mEdgeGlowBottom.onRelease()
                                    }
                                } else if (pulledToY > range) {
                                    EdgeEffectCompat.onPullDistance(mEdgeGlowBottom,
                                            overscrollDeltaY.toFloat() / height,
                                            1f - event.getX(activePointerIndex) / width)
                                    if (!mEdgeGlowTop.isFinished) {
                                        mEdgeGlowTop.onRelease()
                                    }
                                }
                                // While a glow animates, the velocity is kept so a later release
                                // can hand it to onAbsorb.
                                if (!mEdgeGlowTop.isFinished || !mEdgeGlowBottom.isFinished) {
                                    ViewCompat.postInvalidateOnAnimation(this)
                                    clearVelocityTracker = false
                                }
                            }

                            if (clearVelocityTracker) {
                                // Break our velocity if we hit a scroll barrier
                                mVelocityTracker?.clear()
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val velocityTracker = mVelocityTracker!!
                    // The velocity is in pixels per second, capped at mMaximumVelocity. A positive
                    // value means the finger moves down, so it is negated to get the scroll
                    // direction.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                    val initialVelocity = velocityTracker.getYVelocity(mActivePointerId).toInt()

                    if (Math.abs(initialVelocity) >= mMinimumVelocity) {
                        // check edge glow
                        val absorbed: Boolean
                        // A pulled glow absorbs the fling instead of the content scrolling; the
                        // bottom glow takes the negated velocity.
                        if (EdgeEffectCompat.getDistance(mEdgeGlowTop) != 0f) {
                            mEdgeGlowTop.onAbsorb(initialVelocity)
                            absorbed = true
                        } else if (EdgeEffectCompat.getDistance(mEdgeGlowBottom) != 0f) {
                            mEdgeGlowBottom.onAbsorb(-initialVelocity)
                            absorbed = true
                        } else {
                            absorbed = false
                        }
                        if (!absorbed) {
                            val finalVelocity = -initialVelocity
                            // If the parent does not take the whole fling in the pre-fling, it is
                            // told the fling was consumed here. The scroller is left unbounded on
                            // y because computeScroll clamps each step, and the non-touch nested
                            // scroll lets the parent receive leftover distance.
                            if (!mChildHelper.dispatchNestedPreFling(0f, finalVelocity.toFloat())) {
                                dispatchNestedFling(0f, finalVelocity.toFloat(), true)
                                mScroller.fling(
                                        scrollX,
                                        scrollY,  // start
                                        0, finalVelocity,  // velocities
                                        0, 0,  // x
                                        Int.MIN_VALUE, Int.MAX_VALUE,  // y
                                        0, 0)   // overscroll
                                mChildHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL,
                                        ViewCompat.TYPE_NON_TOUCH)
                                mLastScrollerY = scrollY
                                ViewCompat.postInvalidateOnAnimation(this)
                            }
                        }
                    } else if (mScroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                    // This runs after a fling has started, so stopNestedScroll sees a running
                    // scroller and defers the listener.
                    endDrag()
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancel springs back only when a drag was in progress.
                    if (mIsBeingDragged && mScroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                    endDrag()
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = event.actionIndex
                    // The newest pointer becomes the active one, and its position becomes the
                    // reference so the next move does not jump.
                    mLastMotionY = compatRawY(event, index).toInt()
                    mActivePointerId = event.getPointerId(index)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    onSecondaryPointerUp(event)
                    // The reference y is read again for the pointer that is active after the lift.
                    mLastMotionY = compatRawY(event, event.findPointerIndex(mActivePointerId)).toInt()
                }
            }

            // The shifted copy is added after this event's handling and then recycled because
            // MotionEvent.obtain allocated it.
            mVelocityTracker?.addMovement(vtev)
            vtev.recycle()
        }
        // The superclass receives every event, including those handled above, so the page itself
        // still gets its touches.
        return super.onTouchEvent(event)
    }

    // endregion
}

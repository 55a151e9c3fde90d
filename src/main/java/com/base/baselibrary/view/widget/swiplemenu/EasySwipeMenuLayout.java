package com.base.baselibrary.view.widget.swiplemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row with a swipe menu. Child 0 is the content and fills the row's width; the other
 * children are the menu, laid out in order to the right of the content at their own widths.
 * Opening the menu scrolls the row left by the menu's width (RIGHTOPEN); CLOSE scrolls it back.
 * While moving is enabled, a horizontal drag slides the content, and on release the row opens if
 * more than half the menu is showing, else it closes. Vertical drags are left to the parent
 * list. There is no left menu, so any state other than RIGHTOPEN closes the row.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private static final int SETTLE_DURATION_MS = 250;

    private final Scroller scroller;
    private final int touchSlop;
    private boolean canMove = true;
    private SwipeState swipeState = SwipeState.CLOSE;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** Moves the row one animation frame along the scroller until it finishes. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                if (!scroller.isFinished()) postOnAnimation(this);
            }
        }
    };

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether the row may be opened and closed by dragging; setSwipeState works either way.
     */
    public void setMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * Jumps to the state without animation; before the first layout it is applied once the menu
     * has been measured.
     */
    public void setSwipeState(SwipeState state) {
        swipeState = state == SwipeState.RIGHTOPEN ? SwipeState.RIGHTOPEN : SwipeState.CLOSE;
        removeCallbacks(settleStep);
        if (!scroller.isFinished()) scroller.abortAnimation();
        scrollTo(targetScrollX(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean widthKnown = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentHeight = 0;
        int contentWidth = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            int childWidthSpec;
            if (i == 0 && widthKnown) {
                // The content always fills the row.
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding - margins), MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(unspecified, margins, lp.width);
            }
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // The row's height follows the content and the menu children that have a height of
            // their own; those matching the parent take the row's height below.
            if (i == 0 || lp.height != LayoutParams.MATCH_PARENT) {
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i == 0) {
                contentWidth = child.getMeasuredWidth() + margins;
            } else {
                menuWidth += child.getMeasuredWidth() + margins;
            }
        }
        int measuredWidth = widthKnown ? width : contentWidth + horizontalPadding;
        int measuredHeight = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        // Children that match the parent's height (e.g. a full-height delete button) take the row's.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                int height = measuredHeight - verticalPadding - lp.topMargin - lp.bottomMargin;
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
        if (!dragging && scroller.isFinished()) scrollTo(targetScrollX(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canMove) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag(ev)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canMove) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                super.onTouchEvent(ev);
                // Keep receiving the gesture so a drag that starts on the row itself is seen.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalDrag(ev)) {
                    startDrag();
                    // Drop any press or click the row itself was tracking.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int x = Math.round(getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                    lastX = ev.getX();
                    return true;
                }
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                super.onTouchEvent(ev);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void startDrag() {
        dragging = true;
        // lastX stays at the down point, so the row then follows the finger from where it touched.
        removeCallbacks(settleStep);
        if (!scroller.isFinished()) scroller.abortAnimation();
        // From here on the list must not take the gesture for a vertical scroll.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Animates to open when more than half the menu shows, else to closed. */
    private void settle() {
        swipeState = getScrollX() > menuWidth / 2 ? SwipeState.RIGHTOPEN : SwipeState.CLOSE;
        int target = targetScrollX();
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, SETTLE_DURATION_MS);
        removeCallbacks(settleStep);
        postOnAnimation(settleStep);
    }

    private int targetScrollX() {
        return swipeState == SwipeState.RIGHTOPEN ? menuWidth : 0;
    }
}

/*
 * Draws a row or column of plain Views as page dots, one of them shown as selected. XML attributes
 * are read into an IndicatorAttributes and turned by applyAttributes into pixel sizes, drawable
 * resources and four animators. The constructors run applyAttributes first, so the animators exist
 * before createIndicators or selectItem uses them. createIndicators grows or trims the children to
 * a count and sets every dot's state at once with zero-duration animators, reporting each dot to
 * the listener. selectItem then animates a change from the current dot to a new one, and both
 * methods keep currentPosition in step.
 */
package com.pelvivio.android.xrater.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.pelvivio.android.xrater.R;

class BaseCircleIndicator extends LinearLayout {
    /**
     * Size fields stay -1 only until applyAttributes replaces them with pixel values.
     */
    protected int itemMargin = -1;
    protected int itemWidth = -1;
    protected int itemHeight = -1;
    /**
     * Index of the selected child; -1 means none is selected, so selectItem has nothing to
     * deselect.
     */
    protected int currentPosition = -1;

    protected int selectedDrawableRes;
    protected int unselectedDrawableRes;

    protected Animator selectedAnimator;
    /**
     * Each instant animator is inflated separately from its animated twin and given duration 0, so
     * setting the state at once never shortens the animated one.
     */
    protected Animator selectedInstantAnimator;
    protected Animator unselectedAnimator;
    protected Animator unselectedInstantAnimator;

    private OnIndicatorCreatedListener indicatorCreatedListener;

    public interface OnIndicatorCreatedListener {
        void onIndicatorCreated(View view, int position);
    }

    /**
     * Maps progress v to |1 - v| (0 gives 1, 0.25 gives 0.75), which plays the selected animation
     * backwards for a dot losing selection.
     */
    protected class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float v) {
            return Math.abs(1.0f - v);
        }
    }


    public BaseCircleIndicator(Context context) {
        super(context);
        initialize(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * With no AttributeSet, the defaults come from the IndicatorAttributes constructor
     * (horizontal, centred). Any attribute missing from XML becomes -1 or a default resource, and
     * applyAttributes later resolves it.
     */
    private IndicatorAttributes obtainAttributes(Context context, AttributeSet attrs) {
        IndicatorAttributes attributes = new IndicatorAttributes();
        if (attrs == null) {
            return attributes;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        attributes.itemMargin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_indicator_margin, -1);
        attributes.itemWidth = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_indicator_width, -1);
        attributes.itemHeight = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_indicator_height, -1);

        attributes.selectedAnimatorRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_indicator_animator, R.animator.scale_with_alpha);
        // 0 here means "no reverse animator"; createUnselectedAnimator then reverses the selected
        // one.
        attributes.unselectedAnimatorRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_indicator_animator_reverse, 0);

        attributes.selectedDrawableRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_indicator_drawable_selected, R.drawable.white_radius);
        // If no unselected drawable is given, both states use the same drawable.
        attributes.unselectedDrawableRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_indicator_drawable_unselected, attributes.selectedDrawableRes);

        attributes.orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_indicator_orientation, -1);
        attributes.gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_indicator_gravity, -1);
        typedArray.recycle();

        return attributes;
    }

    private void initialize(Context context, AttributeSet attrs) {
        IndicatorAttributes attributes = obtainAttributes(context, attrs);
        applyAttributes(attributes);

        // Gives the layout editor a preview of three dots with the middle one selected.
        if (isInEditMode()) {
            createIndicators(3, 1);
        }
    }

    public void applyAttributes(IndicatorAttributes attributes) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 5dp rounded to pixels, used for any size left negative; at density 3.0 it is 15.0 + 0.5,
        // truncated to 15 px.
        int radiusDefault = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm) + 0.5f);

        itemMargin = attributes.itemMargin < 0 ? radiusDefault : attributes.itemMargin;
        itemWidth = attributes.itemWidth < 0 ? radiusDefault : attributes.itemWidth;
        itemHeight = attributes.itemHeight < 0 ? radiusDefault : attributes.itemHeight;

        selectedAnimator = createSelectedAnimator(attributes);
        selectedInstantAnimator = createSelectedAnimator(attributes);
        selectedInstantAnimator.setDuration(0);

        unselectedAnimator = createUnselectedAnimator(attributes);
        unselectedInstantAnimator = createUnselectedAnimator(attributes);
        unselectedInstantAnimator.setDuration(0);

        selectedDrawableRes = attributes.selectedDrawableRes != 0 ? attributes.selectedDrawableRes : R.drawable.white_radius;
        // A 0 resource falls back to the selected drawable, so a missing unselected drawable
        // repeats the selected one.
        unselectedDrawableRes = attributes.unselectedDrawableRes != 0 ? attributes.unselectedDrawableRes : attributes.selectedDrawableRes;

        // Any value other than VERTICAL, including the -1 left by obtainAttributes, gives a
        // horizontal row.
        setOrientation(attributes.orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        // A gravity of -1 (not set in XML) becomes centred.
        setGravity(attributes.gravity >= 0 ? attributes.gravity : Gravity.CENTER);
    }

    public void selectItem(int targetPosition) {
        if (currentPosition == targetPosition) {
            return;
        }

        // A running animator is ended, then cancelled, so its old target jumps to the final state
        // before the animator is pointed at a new view.
        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
        }
        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
        }
        // Deselect current
        if (currentPosition >= 0) {
            // getChildAt returns null for an index past the children, so an out-of-range position
            // skips the view update but is still stored as current.
            View currentItem = getChildAt(currentPosition);
            if (currentItem != null) {
                currentItem.setBackgroundResource(unselectedDrawableRes);
                unselectedAnimator.setTarget(currentItem);
                unselectedAnimator.start();
            }
        }

        // Select target
        View targetItem = getChildAt(targetPosition);
        if (targetItem != null) {
            targetItem.setBackgroundResource(selectedDrawableRes);
            selectedAnimator.setTarget(targetItem);
            selectedAnimator.start();
        }
        currentPosition = targetPosition;
    }

    public void setIndicatorCreatedListener(OnIndicatorCreatedListener listener) {
        this.indicatorCreatedListener = listener;
    }

    /**
     * Old dots are reused and only the difference is added or removed from the end. For example,
     * going from 5 children to 3 removes the last 2, and going to 7 appends 2.
     */
    public void createIndicators(int count, int selectedPosition) {
        // Stops any leftover run before the instant animators are retargeted in the loop below.
        if (selectedInstantAnimator.isRunning()) {
            selectedInstantAnimator.end();
            selectedInstantAnimator.cancel();
        }
        if (unselectedInstantAnimator.isRunning()) {
            unselectedInstantAnimator.end();
            unselectedInstantAnimator.cancel();
        }

        int oldChildCount = getChildCount();
        if (count < oldChildCount) {
            removeViews(count, oldChildCount - count);
        } else if (count > oldChildCount) {
            int addCount = count - oldChildCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                addIndicatorItem(orientation);
            }
        }

        // refresh selection
        for (int i = 0; i < count; i++) {
            View indicatorItem = getChildAt(i);
            if (selectedPosition == i) {
                indicatorItem.setBackgroundResource(selectedDrawableRes);
                selectedInstantAnimator.setTarget(indicatorItem);
                // Starting and at once ending the zero-duration animator applies its end values to
                // the dot without a visible transition.
                selectedInstantAnimator.start();
                selectedInstantAnimator.end();
            } else {
                indicatorItem.setBackgroundResource(unselectedDrawableRes);
                unselectedInstantAnimator.setTarget(indicatorItem);
                unselectedInstantAnimator.start();
                unselectedInstantAnimator.end();
            }

            // The listener is told about every dot in the range, reused ones included, not just
            // newly added ones.
            notifyIndicatorCreated(indicatorItem, i);
        }
        // A selectedPosition outside 0..count-1 matches no dot in the loop, so every dot is drawn
        // unselected.
        currentPosition = selectedPosition;
    }

    // Create any custom animator
    protected Animator createSelectedAnimator(IndicatorAttributes attributes) {
        // Subclasses may override this and createUnselectedAnimator to supply their own animators.
        return AnimatorInflater.loadAnimator(getContext(), attributes.selectedAnimatorRes);
    }

    protected Animator createUnselectedAnimator(IndicatorAttributes attributes) {
        Animator animator;
        if (attributes.unselectedAnimatorRes == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), attributes.selectedAnimatorRes);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), attributes.unselectedAnimatorRes);
        }

        return animator;
    }

    protected void addIndicatorItem(int orientation) {
        View indicatorItem = new View(getContext());
        LinearLayout.LayoutParams params = generateDefaultLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

        if (orientation == HORIZONTAL) {
            // The margin is applied on both sides along the row or column, so neighbouring dots
            // sit 2 × itemMargin apart (30 px for a 15 px margin).
            params.leftMargin = params.rightMargin = itemMargin;
        } else {
            params.topMargin = params.bottomMargin = itemMargin;
        }

        addView(indicatorItem, params);
    }

    protected void notifyIndicatorCreated(View indicator, int position) {
        if (indicatorCreatedListener != null) {
            indicatorCreatedListener.onIndicatorCreated(indicator, position);
        }
    }
}

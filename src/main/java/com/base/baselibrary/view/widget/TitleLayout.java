/*
 * A title bar view that inflates a fixed layout into itself and then configures its left, title
 * and right parts from XML attributes. Each child view is found once through a Lazy that holds one
 * of the finder functions, so the getters work only after init has inflated the layout. init reads
 * the styleable attributes into fields or straight onto child views, applies the collected fields,
 * and installs three guarded click handlers. The public setters change child views or store
 * listeners that those handlers read at click time, and most of them return this so calls can be
 * chained.
 */
package com.base.baselibrary.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.R;
import com.base.baselibrary.util.SafeClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import skin.support.widget.SkinCompatRelativeLayout;

public final class TitleLayout extends SkinCompatRelativeLayout {
    /**
     * init overwrites this from BackgroundColor and applies it to the root view unless it is -1;
     * -1 is also the int value of opaque white (0xFFFFFFFF), so a white attribute leaves the root
     * view's own background in place.
     */
    private int backgroundColor = getResources().getColor(R.color.color_82F5F6F7);
    /**
     * Each Lazy runs its finder on the first getter call and returns the cached view after that; a
     * getter called before inflation would cache the null lookup.
     */
    private final Lazy leftImageLazy = LazyKt.lazy(new LeftImageFinder(this));

    private final Lazy leftLayoutLazy = LazyKt.lazy(new LeftLayoutFinder(this));

    private final Lazy leftTextLazy = LazyKt.lazy(new LeftTextFinder(this));

    private final Lazy lineViewLazy = LazyKt.lazy(new LineViewFinder(this));

    private final Lazy rightImageLazy = LazyKt.lazy(new RightImageFinder(this));

    private final Lazy rightLayoutLazy = LazyKt.lazy(new RightLayoutFinder(this));

    private final Lazy rightTextLazy = LazyKt.lazy(new RightTextFinder(this));

    private final Lazy titleLayoutLazy = LazyKt.lazy(new RootFinder(this));

    private final Lazy titleViewLazy = LazyKt.lazy(new TitleFinder(this));


    /**
     * The click handlers read these fields on every click, so a listener set after construction
     * takes effect with nothing reinstalled, and a null field makes that click do nothing.
     */
    private View.OnClickListener leftClickListener;
    private int leftIconRes;
    private View.OnClickListener rightClickListener;
    private int rightIconRes;
    private View.OnClickListener titleClickListener;
    private String titleText;
    /**
     * A TitleTextColor attribute replaces this resource default, and the field is also the
     * fallback color for RightTextColor.
     */
    private int titleTextColor = getResources().getColor(R.color.color_444444);
    private final int bottomLineColor = getResources().getColor(R.color.color_08000000);


    private final ImageView getLeftImage() {
        return (ImageView) this.leftImageLazy.getValue();
    }

    private final LinearLayout getLeftLayout() {
        return (LinearLayout) this.leftLayoutLazy.getValue();
    }

    private final TextView getLeftText() {
        return (TextView) this.leftTextLazy.getValue();
    }

    private final TextView getLineView() {
        return (TextView) this.lineViewLazy.getValue();
    }

    private final ImageView getRightImage() {
        return (ImageView) this.rightImageLazy.getValue();
    }

    private final RelativeLayout getRightLayout() {
        return (RelativeLayout) this.rightLayoutLazy.getValue();
    }

    private final TextView getRightText() {
        return (TextView) this.rightTextLazy.getValue();
    }

    private final RelativeLayout getTitleLayout() {
        return (RelativeLayout) this.titleLayoutLazy.getValue();
    }

    private final TextView getTitleView() {
        return (TextView) this.titleViewLazy.getValue();
    }


    public TitleLayout setLeftClickListener (View.OnClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    public final TitleLayout setRightClickListener (View.OnClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    /**
     * Colors the inner root view rather than this view itself, and leaves the backgroundColor
     * field unchanged.
     */
    @Override
    public void setBackgroundColor (int color) {
        this.getTitleLayout().setBackgroundColor(color);
    }

    public final void setLineVisibility (int visibility) {
        this.getLineView().setVisibility(visibility);
    }

    /**
     * Inflation must come first, because every getter used below looks its view up in the inflated
     * layout. The loop walks the attribute indices from last to first, and each branch either
     * stores a value for the steps after the loop or writes straight to a child view.
     */
    private final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_title_layout, this);
        // With no attributes the array is empty, so a bar built from code alone takes the defaults
        // below and still gets its click handlers.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        for (int i = array.getIndexCount() - 1; i >= 0; i--) {

            int attr = array.getIndex(i);
            // Sizes use TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel value is
            // applied without further scaling.
            if (attr == R.styleable.TitleLayout_base_Title_BackgroundColor)
                backgroundColor = array.getColor(array.getIndex(i), -1);
            else if (attr == R.styleable.TitleLayout_base_Title_LeftDrawable)
                leftIconRes = array.getResourceId(array.getIndex(i), 0);
            else if (attr == R.styleable.TitleLayout_base_Title_RightDrawable)
                rightIconRes = array.getResourceId(array.getIndex(i), 0);
            else if (attr == R.styleable.TitleLayout_base_Title_TitleText)
                titleText = array.getString(array.getIndex(i));
            else if (attr == R.styleable.TitleLayout_base_Title_TitleTextColor)
                titleTextColor = array.getColor(array.getIndex(i), this.titleTextColor);
            else if (attr == R.styleable.TitleLayout_base_Title_TitleTextSize)
                getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(array.getIndex(i), 0));
            else if (attr == R.styleable.TitleLayout_base_Title_RightText) {
                // Showing right text hides the right image, but the rightIconRes check after the
                // loop runs later, so when both RightText and RightDrawable are set the icon
                // becomes visible again and both show.
                getRightText().setText(array.getString(array.getIndex(i)));
                getRightText().setVisibility(View.VISIBLE);
                getRightImage().setVisibility(View.GONE);
            } else if (attr == R.styleable.TitleLayout_base_Title_RightTextSize)
                getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(array.getIndex(i), 0));
            else if (attr == R.styleable.TitleLayout_base_Title_RightTextColor)
                getRightText().setTextColor(array.getColor(array.getIndex(i), titleTextColor));
            else if (attr == R.styleable.TitleLayout_base_Title_BottomLineColor)
                getLineView().setBackgroundColor(array.getColor(array.getIndex(i), bottomLineColor));
            else if (attr == R.styleable.TitleLayout_base_Title_LeftText){
                // As on the right side, LeftText hides the left image, but a non-zero leftIconRes
                // makes the image visible again after the loop.
                getLeftText().setText(array.getString(array.getIndex(i)));
                getLeftText().setVisibility(View.VISIBLE);
                getLeftImage().setVisibility(View.GONE);
            }else if (attr == R.styleable.TitleLayout_base_Title_LeftTextSize)
                getLeftText().setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(array.getIndex(i), 0));
        }
        array.recycle();
        // With no LeftDrawable, leftIconRes stays 0 and the left image is hidden even when no
        // LeftText was given, which leaves the left side empty.
        if (leftIconRes != 0) {
            getLeftImage().setVisibility(View.VISIBLE);
            getLeftImage().setImageResource(leftIconRes);
        } else
            getLeftImage().setVisibility(View.GONE);
        if (rightIconRes != 0 ) {
            getRightImage().setVisibility(View.VISIBLE);
            getRightImage().setImageResource(rightIconRes);
        } else
            getRightImage().setVisibility(GONE);
        if (backgroundColor != -1)
            getTitleLayout().setBackgroundColor(backgroundColor);
        // A missing or empty TitleText leaves the title text that the layout already has.
        if ( !TextUtils.isEmpty(titleText))
            getTitleView().setText(titleText);
        // 0 (fully transparent) counts as no color here, so the title keeps the color it gets from
        // the layout.
        if (titleTextColor != 0)
            getTitleView().setTextColor(titleTextColor);
        getTitleView().setVisibility(VISIBLE);

        // Clickable left_layout and right_layout consume their own touches, so the root view's
        // title handler fires only for clicks on the rest of the bar.
        setOnSafeClickListener(getLeftLayout(), new Function1<View, Unit>() {
            public Unit invoke(View it) {
                View.OnClickListener leftClickListener = TitleLayout.this.leftClickListener;
                if (leftClickListener != null)
                    leftClickListener.onClick(it);
                return Unit.INSTANCE;
            }
        });

        setOnSafeClickListener(getTitleLayout(), new Function1<View, Unit>() {
            public Unit invoke(View it) {
                View.OnClickListener titleClickListener = TitleLayout.this.titleClickListener;
                if (titleClickListener != null)
                    titleClickListener.onClick(it);
                return Unit.INSTANCE;
            }
        });

        setOnSafeClickListener(getRightLayout(), new Function1<View, Unit>() {
            public Unit invoke(View it) {
                View.OnClickListener rightClickListener = TitleLayout.this.rightClickListener;
                if (rightClickListener != null)
                    rightClickListener.onClick(it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A resId of 0 is ignored rather than hiding the icon, and left text shown by setLeftText
     * stays visible, so the icon and the text can appear together.
     */
    public final TitleLayout setLeftIcon (int resId) {
        if (resId != 0) {
            getLeftImage().setImageResource(resId);
            getLeftImage().setVisibility(VISIBLE);
        }
        return this;
    }



    public final TitleLayout setTitle (String title) {
        getTitleView().setText(title);
        return this;
    }

    /**
     * Null or empty content is ignored and the left side keeps what it showed; any other text
     * replaces the left image.
     */
    public final TitleLayout setLeftText (String content) {
        if ( !TextUtils.isEmpty(content) ) {
            getLeftImage().setVisibility(GONE);
            getLeftText().setVisibility(VISIBLE);
            getLeftText().setText(content);
        }
        return this;
    }

    // Wraps the callback in a listener that guards against repeated clicks.
    private final TitleLayout setOnSafeClickListener(View view, Function1<? super View, Unit> onSafeClick) {
        view.setOnClickListener(new SafeClickListener(0, new SafeClickWrapper(onSafeClick), 1, null));
        return this;
    }



    /**
     * With no attributes, init applies the defaults and sets up the click handlers.
     */
    public TitleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defStyleAttr goes only to the superclass, and init reads attributes with no default style,
     * so theme style values for the TitleLayout attributes are not read there.
     */
    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}

// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * The app resources a view took its background, text colour and image from, so they can be looked
 * up again through SkinCompatResources when the skin changes. Holds ids only, never the view.
 */
public final class SkinCompatAttrs {
    // obtainStyledAttributes needs these in ascending order.
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background, android.R.attr.src};

    private int textColor;
    private int background;
    private int src;

    public static SkinCompatAttrs read(Context context, AttributeSet attrs, int defStyleAttr) {
        SkinCompatAttrs skinAttrs = new SkinCompatAttrs();
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            skinAttrs.textColor = appResource(array.getResourceId(0, 0));
            skinAttrs.background = appResource(array.getResourceId(1, 0));
            skinAttrs.src = appResource(array.getResourceId(2, 0));
        } finally {
            array.recycle();
        }
        return skinAttrs;
    }

    /**
     * Reads a skin view's resources, registers it for skin changes and applies the skin in force.
     */
    public static <V extends View & SkinCompatSupportable> SkinCompatAttrs attach(V view, AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        SkinCompatAttrs skinAttrs = read(context, attrs, defStyleAttr);
        SkinCompatManager.init(context).addObserver(view);
        if (isSkinned(context))
            skinAttrs.apply(view);
        return skinAttrs;
    }

    /** True when a skin other than the default theme is loaded. */
    public static boolean isSkinned(Context context) {
        return SkinCompatManager.init(context).getCurSkinName().length() != 0;
    }

    public boolean isEmpty() {
        return textColor == 0 && background == 0 && src == 0;
    }

    /** Records a background set from code and shows it as the skin in force resolves it. */
    public void setBackgroundResource(View view, int resId) {
        background = appResource(resId);
        if (isSkinned(view.getContext()))
            apply(view);
    }

    /** Sets the view's recorded resources again, as the current skin resolves them. */
    public void apply(View view) {
        Context context = view.getContext();
        if (background != 0)
            view.setBackground(SkinCompatResources.getDrawable(context, background));
        if (textColor != 0 && view instanceof TextView)
            ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(context, textColor));
        if (src != 0 && view instanceof ImageView)
            ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, src));
    }

    // Framework resources (and plain values, id 0) are not skinned.
    private static int appResource(int resId) {
        return (resId >>> 24) == 0x7f ? resId : 0;
    }
}

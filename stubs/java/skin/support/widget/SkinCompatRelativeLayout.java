// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose background resource follows the skin. */
public class SkinCompatRelativeLayout extends RelativeLayout implements SkinCompatSupportable {
    private SkinCompatAttrs skinAttrs;

    public SkinCompatRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinAttrs = SkinCompatAttrs.attach(this, attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Null while the super constructor runs.
        if (skinAttrs != null)
            skinAttrs.setBackgroundResource(this, resId);
    }

    @Override
    public void applySkin() {
        skinAttrs.apply(this);
    }
}

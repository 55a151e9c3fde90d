// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An AppCompatTextView whose background and text colour resources follow the skin. */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private SkinCompatAttrs skinAttrs;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

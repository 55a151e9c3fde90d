// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
// skin-support declares this class inside androidx.appcompat.app, next to the package-private
// AppCompatDelegateImpl it extends.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatAttrs;
import skin.support.widget.SkinCompatSupportable;

/**
 * AppCompat's own delegate, plus skinning of the views it inflates: a view whose background, text
 * colour or image comes from an app resource is recorded, set from the night resources at
 * inflation when that skin is on, and set again on every skin change. One delegate per Activity,
 * since getDelegate() asks for it on every call.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl implements SkinCompatSupportable {
    // Dropped in onDestroy: the delegate holds its Activity, so the weak key alone would not go.
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<Activity, AppCompatDelegate>();
    // Framework views that an inflater names without a package.
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Map<View, SkinCompatAttrs> skinViews = new WeakHashMap<View, SkinCompatAttrs>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        // The Activity may have no base context yet (attachBaseContext asks for the delegate), so
        // the manager gets its context later, from the inflated views.
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        if (view instanceof SkinCompatSupportable)
            return view;
        SkinCompatAttrs skinAttrs = SkinCompatAttrs.read(context, attrs, 0);
        if (skinAttrs.isEmpty())
            return view;
        // AppCompat leaves most views (layouts among them) to the LayoutInflater; build those here
        // so that their resources can be followed too.
        if (view == null)
            view = createViewByName(name, context, attrs);
        if (view == null || view instanceof SkinCompatSupportable)
            return view;
        skinViews.put(view, skinAttrs);
        if (SkinCompatAttrs.isSkinned(context))
            skinAttrs.apply(view);
        return view;
    }

    @Override
    public void applySkin() {
        List<Map.Entry<View, SkinCompatAttrs>> entries = new ArrayList<Map.Entry<View, SkinCompatAttrs>>(skinViews.entrySet());
        for (Map.Entry<View, SkinCompatAttrs> entry : entries)
            entry.getValue().apply(entry.getKey());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinCompatManager.getInstance().deleteObserver(this);
        skinViews.clear();
        synchronized (DELEGATES) {
            DELEGATES.remove(mHost);
        }
    }

    // Null when the class or its (Context, AttributeSet) constructor can't be had; the
    // LayoutInflater then builds the view itself (and reports any error), unskinned.
    private static View createViewByName(String name, Context context, AttributeSet attrs) {
        String[] prefixes = name.indexOf('.') < 0 ? PREFIXES : new String[]{""};
        for (String prefix : prefixes) {
            try {
                Class<? extends View> type = context.getClassLoader().loadClass(prefix + name).asSubclass(View.class);
                return type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (Exception e) {
                // Try the next prefix.
            }
        }
        return null;
    }
}

// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * Holds the current skin ("" is the default theme) and the views that follow it. The choice is kept
 * in the "skin_support" preferences, read when a context first reaches the manager (a skin view,
 * the skin delegate or a SkinCompatResources lookup), so the app needs no init call.
 */
public final class SkinCompatManager {
    /** Skin resources are built into the app: `x` is replaced by `x_<skin name>`. */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final String PREFS = "skin_support";
    private static final String KEY_SKIN_NAME = "skin-name";

    private static SkinCompatManager instance;

    private final List<WeakReference<SkinCompatSupportable>> observers =
            new ArrayList<WeakReference<SkinCompatSupportable>>();
    private Context context;
    private String skinName = "";
    /** Set when the skin changed before any context was known; saved on the first one. */
    private boolean unsaved;

    public interface SkinLoaderListener {
        void onSuccess();

        void onFailed(String errMsg);
    }

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null)
            instance = new SkinCompatManager();
        return instance;
    }

    /** Gives the manager the application context once and reads the saved skin with it. */
    public static SkinCompatManager init(Context context) {
        SkinCompatManager manager = getInstance();
        synchronized (manager) {
            if (manager.context == null) {
                Context app = context.getApplicationContext();
                manager.context = app != null ? app : context;
                if (manager.unsaved)
                    manager.save();
                else
                    manager.skinName = manager.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                            .getString(KEY_SKIN_NAME, "");
            }
        }
        return manager;
    }

    /** "" while the default theme is in force. */
    public synchronized String getCurSkinName() {
        return skinName;
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN || skinName == null || skinName.length() == 0) {
            if (listener != null)
                listener.onFailed("only built-in skins are supported: " + skinName + ", strategy " + strategy);
            return;
        }
        setSkin(skinName);
        if (listener != null)
            listener.onSuccess();
    }

    public void restoreDefaultTheme() {
        setSkin("");
    }

    /** Observers are held weakly; a view registers itself and is dropped once collected. */
    public synchronized void addObserver(SkinCompatSupportable observer) {
        observers.add(new WeakReference<SkinCompatSupportable>(observer));
    }

    public synchronized void deleteObserver(SkinCompatSupportable observer) {
        for (Iterator<WeakReference<SkinCompatSupportable>> it = observers.iterator(); it.hasNext(); ) {
            SkinCompatSupportable o = it.next().get();
            if (o == null || o == observer)
                it.remove();
        }
    }

    private void setSkin(String name) {
        synchronized (this) {
            skinName = name;
            if (context != null)
                save();
            else
                unsaved = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyObservers();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyObservers();
                }
            });
        }
    }

    private void save() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SKIN_NAME, skinName).apply();
        unsaved = false;
    }

    private void notifyObservers() {
        List<SkinCompatSupportable> live = new ArrayList<SkinCompatSupportable>();
        synchronized (this) {
            for (Iterator<WeakReference<SkinCompatSupportable>> it = observers.iterator(); it.hasNext(); ) {
                SkinCompatSupportable o = it.next().get();
                if (o == null)
                    it.remove();
                else
                    live.add(o);
            }
        }
        for (SkinCompatSupportable o : live)
            o.applySkin();
    }
}

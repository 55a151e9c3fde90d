// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/**
 * Resource lookups that follow the current skin: with skin `s` loaded, an app resource `x` is
 * replaced by the resource of the same type named `x_s` when the app has one.
 */
public final class SkinCompatResources {
    /** Resolved ids of the app's resources for {@link #cacheSkin}; rebuilt when the skin changes. */
    private static final SparseIntArray CACHE = new SparseIntArray();
    private static String cacheSkin = "";

    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resolve(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resolve(context, resId));
    }

    /** Used by the skin views for text colours (a colour or a colour state list). */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resolve(context, resId));
    }

    private static int resolve(Context context, int resId) {
        String skin = SkinCompatManager.init(context).getCurSkinName();
        // Only the app's own resources (package 0x7f) are skinned, not the framework's.
        if (skin.length() == 0 || (resId >>> 24) != 0x7f)
            return resId;
        synchronized (CACHE) {
            if (!skin.equals(cacheSkin)) {
                CACHE.clear();
                cacheSkin = skin;
            }
            int index = CACHE.indexOfKey(resId);
            if (index >= 0)
                return CACHE.valueAt(index);
        }
        Resources res = context.getResources();
        int skinned = 0;
        try {
            skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), context.getPackageName());
        } catch (Resources.NotFoundException e) {
            // Not a known id: left as it is, and the caller's lookup reports it.
        }
        int result = skinned != 0 ? skinned : resId;
        synchronized (CACHE) {
            if (skin.equals(cacheSkin))
                CACHE.put(resId, result);
        }
        return result;
    }
}

/*
 * Maps a price-change direction, "+" or "-", to an arrow icon resource or a skin-aware color,
 * swapping the pair by the isRedColorUp preference; any other string gets -1 for icons or the
 * normal quote color.
 */
package com.pelvivio.android.xrater.utils;

import android.content.Context;

import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.common.PreferenceHelper;

import skin.support.content.res.SkinCompatResources;

public final class ColorUtils {
    public final static Companion Companion = new Companion();

    public static final class Companion {


        private Companion() {
        }

        public static int getChangeColorRes(final String direction) {
            // 43 and 45 are the hash codes of "+" and "-"; equals then confirms the match, and a
            // null direction throws NullPointerException here.
            switch (direction.hashCode()) {
                case 43:
                    if (direction.equals("+")) {
                        // When the preference is true, up gets ic_up_green and down gets
                        // ic_down_red; when it is false the two swap.
                        if (PreferenceHelper.Companion.isRedColorUp()) {
                            return R.mipmap.ic_up_green;
                        }
                        return R.mipmap.ic_up_red;
                    }
                case 45:
                    if (direction.equals("-")) {
                        if (PreferenceHelper.Companion.isRedColorUp()) {
                            return R.mipmap.ic_down_red;
                        }
                        return R.mipmap.ic_down_green;
                    }
                default:
                    return -1;
            }
        }

        public static int getChangeColor(Context mContext, final String direction) {
            switch (direction.hashCode()) {
                case 43:
                    if (direction.equals("+")) {
                        if (PreferenceHelper.Companion.isRedColorUp()) {
                            // Colors go through SkinCompatResources so they follow the active
                            // skin; with the preference true, "+" takes quotes_direction_00BD9A
                            // and "-" takes quotes_direction_D0021B, and the reverse when it is
                            // false.
                            return SkinCompatResources.getColor(mContext,R.color.quotes_direction_00BD9A);
                        }
                        return SkinCompatResources.getColor(mContext,R.color.quotes_direction_D0021B);
                    }
                case 45:
                    if (direction.equals("-")) {
                        if (PreferenceHelper.Companion.isRedColorUp()) {
                            return SkinCompatResources.getColor(mContext,R.color.quotes_direction_D0021B);
                        }
                        return SkinCompatResources.getColor(mContext,R.color.quotes_direction_00BD9A);
                    }
                default:
                    return SkinCompatResources.getColor(mContext,R.color.quotes_color_normal);
            }
        }


    }
}

/*
 * Loads an image URL into an ImageView with Glide, showing the flag placeholder while loading and
 * on failure and skipping the disk cache, so each load fetches the source again unless Glide's
 * memory cache holds it.
 */
package com.pelvivio.android.xrater.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivio.android.xrater.R;

public final class ImageLoader {


    public final static Companion Companion = new Companion();

    public static final class Companion {


        private Companion() {
        }

        public static void loadImage(Activity activity, String url, ImageView imageView) {
            // Glide throws for a destroyed Activity, so the load is skipped instead.
            if (!activity.isDestroyed()) {
                Glide.with(activity)
                        .load(url)
                        .apply(createRequestOptions())
                        .into(imageView);
            }
        }

        public static void loadImageFromNet(Context context, String netUrl, ImageView imageView) {
            // There is no destroyed check here, so the context must not be a destroyed Activity.
            Glide.with(context).load(netUrl).apply(createRequestOptions()).into(imageView);
        }

        /**
         * Uses the same settings as createRequestOptions; each call returns a new options object.
         */
        public static RequestOptions createDefaultRequestOptions() {
            return RequestOptions.placeholderOf(R.mipmap.ic_flag_placeholder)
                            .error(R.mipmap.ic_flag_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        public static RequestOptions createRequestOptions() {
            return RequestOptions.placeholderOf(R.mipmap.ic_flag_placeholder)
                            .error(R.mipmap.ic_flag_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
        }


    }
}

/*
 * Keeps toast styling in static fields that the setters fill and show reads each time, so a
 * setting applies to every later toast. A field left at -1 or null keeps the system default.
 */
package com.base.baselibrary.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselibrary.App;

/**
 * Short toasts in one style, set once at start (gravity, background, padding, text size and colour).
 */
public final class ToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static int bgResource = -1;
    private static int[] padding;
    private static int messageSize = -1;
    private static Integer messageColor;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void setBgResource(int bgResource) {
        ToastUtils.bgResource = bgResource;
    }

    public static void setMargin(int left, int right, int top, int bottom) {
        // Stored in setPadding's order (left, top, right, bottom), though the arguments come as
        // left, right, top, bottom.
        padding = new int[]{left, top, right, bottom};
    }

    /**
     * Size in sp; passing -1 goes back to the default size.
     */
    public static void setMessageSize(int sp) {
        messageSize = sp;
    }

    public static void setMessageColor(int color) {
        messageColor = color;
    }

    /**
     * Shows the message, formatted with the arguments when there are any.
     */
    public static void show(String format, Object... args) {
        // Without arguments the text is shown as it is, so a literal '%' in it needs no escaping.
        String text = args == null || args.length == 0 ? format : String.format(format, args);
        // The application context lets any screen show a toast without passing in an activity.
        Toast toast = Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        // getView may return null on newer platforms; then only the gravity is applied.
        View view = toast.getView();
        if (view != null) {
            if (bgResource != -1) {
                view.setBackgroundResource(bgResource);
            }
            if (padding != null) {
                view.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            // android.R.id.message is the text view inside the default toast layout.
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                if (messageSize != -1) {
                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
                }
                if (messageColor != null) {
                    message.setTextColor(messageColor);
                }
            }
        }
        toast.show();
    }
}

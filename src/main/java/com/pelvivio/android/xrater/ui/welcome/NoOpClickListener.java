/*
 * A shared, stateless click listener that ignores clicks; WelcomeActivity sets it on its start
 * image.
 */
package com.pelvivio.android.xrater.ui.welcome;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance;

    @Override
    public final void onClick(View view) {
        // no op
    }

    static {
        instance = new NoOpClickListener();
    }
}

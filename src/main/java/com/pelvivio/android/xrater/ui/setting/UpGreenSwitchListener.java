/*
 * Listener shared by the up-color switch on the settings hub; it saves each new checked state
 * straight to PreferenceHelper's red-up preference and keeps no state.
 */
package com.pelvivio.android.xrater.ui.setting;

import com.suke.widget.SwitchButton;
import com.pelvivio.android.xrater.common.PreferenceHelper;

final class UpGreenSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final UpGreenSwitchListener INSTANCE = new UpGreenSwitchListener();

    UpGreenSwitchListener() {
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean checked) {
        PreferenceHelper.Companion.setRedColorUp(checked);
    }
}

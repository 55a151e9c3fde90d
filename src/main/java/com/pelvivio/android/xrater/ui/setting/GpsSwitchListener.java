/*
 * Listener shared by the GPS switch on the settings hub; it saves each new checked state straight
 * to PreferenceHelper's GPS preference and keeps no state.
 */
package com.pelvivio.android.xrater.ui.setting;

import com.suke.widget.SwitchButton;
import com.pelvivio.android.xrater.common.PreferenceHelper;

final class GpsSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final GpsSwitchListener INSTANCE = new GpsSwitchListener();

    GpsSwitchListener() {
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean checked) {
        PreferenceHelper.Companion.setCheckBoxGps(checked);
    }
}

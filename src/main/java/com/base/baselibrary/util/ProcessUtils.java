package com.base.baselibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * Whether this process is the one named after the package (not a ":remote" style process).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // A single-process app whose own entry is not listed runs in its main process.
        return true;
    }
}

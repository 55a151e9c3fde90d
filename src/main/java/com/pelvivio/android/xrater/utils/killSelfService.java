package com.pelvivio.android.xrater.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 延迟一段时间后重新启动指定包名的应用
 */
public class killSelfService extends Service {

    private Handler handler = new Handler();

    private static long delayMillis = 50;
    private String PackageName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The delay defaults to 50 ms when the extra is missing. The intent is never null: a
        // service killed before it has run is started again with its intent redelivered.
        delayMillis = intent.getLongExtra("Delayed", 50);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(() -> {
            /**重新打开*/
            Intent launchIntent = getPackageManager()
                    .getLaunchIntentForPackage(PackageName);

            // getLaunchIntentForPackage returns null when the package has no launchable activity.
            startActivity(launchIntent);
            stopSelf();
        }, delayMillis);
        return START_REDELIVER_INTENT;
    }

}

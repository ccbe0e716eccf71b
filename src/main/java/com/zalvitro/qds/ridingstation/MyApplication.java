package com.zalvitro.qds.ridingstation;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The manifest's application. Keeps the list of open screens (BaseActivity and
 * BaseFragmentActivity join it in onCreate and leave it in onDestroy). The server address is not
 * set here: RequestPath reads the cached "environment" setting.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Finishes every open screen. The process itself is left to the system.
     */
    public void exit() {
        // A copy, because each finished screen removes itself from the list in onDestroy.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 当前版本号 (the manifest's versionCode as text), "0" if the package can't be read.
     */
    public static String getAppVersionCode() {
        try {
            return String.valueOf(instance.getPackageManager()
                    .getPackageInfo(instance.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * A device id that needs no permission: built from fixed android.os.Build fields, so it stays
     * the same across runs and reinstalls on one device.
     */
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}

package com.zalvitro.qds.ridingstation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import stationserver.StationServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the Android system's part, no more, for a run of the app under Robolectric. It
 * starts the server stand-in on 127.0.0.1, points the cached environment setting at it, launches the
 * manifest's launcher activity and then, in turn, each activity that the app asks for, printing each
 * screen's class and visible texts. The README's start command runs it; the normal test run leaves
 * it out, since its name doesn't end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        StationServer server = new StationServer(new File(System.getProperty("data", "stubs/stationserver/station-data.json")));
        int port = server.start(Integer.getInteger("port", 0));
        CacheLoginUtil.setEnvironment("http://127.0.0.1:" + port + "/");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = null;
            for (int i = 0; i < 40 && intent == null; i++) {
                shadowOf(getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("== " + screen.getName());
            print(activity.getWindow().getDecorView());
        }
        server.stop();
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

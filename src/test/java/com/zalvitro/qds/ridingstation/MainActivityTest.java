package com.zalvitro.qds.ridingstation;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /**
     * Waits up to about 5 s for any popup window to appear, then returns the latest one, which is
     * null if none showed.
     */
    private PopupWindow popup() {
        settle(() -> shadowOf(app).getLatestPopupWindow() != null);
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Robolectric's shadow of the system DownloadManager records enqueued requests instead of
     * downloading them, so tests count and inspect those requests.
     */
    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void switchesTabsOffersUpdateAndExitsOnSecondBack() throws Exception {
        loginRegistered();
        // With the permission granted, confirming the update downloads directly; the third test
        // covers the case without it.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager ignores swipes, so only the tab clicks move it: the mine tab selects page 1
        // and the home tab page 0.
        main.findViewById(R.id.tab_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The server's versionCode 2 is newer than the manifest's 1.
        PopupWindow update = popup();
        assertTrue(update.isShowing());
        assertTrue(texts(update.getContentView()).contains("优化开仓与换电流程"));
        // In the optional update, confirm closes the popup and enqueues exactly one download of
        // the server's downloadUrl.
        update.getContentView().findViewById(R.id.sure).performClick();
        assertFalse(update.isShowing());
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);   // the shadow's ids start at 0
        assertEquals(server.appVersion.get("downloadUrl").getAsString(), shadowOf(request).getUri().toString());
        // The finished download is offered to the installer.
        new File(shadowOf(request).getDestination().getPath()).createNewFile();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The app then starts an activity whose intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());

        // The first back press only shows a toast and leaves the activity running; the second one
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次骑大师站点版！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updatePopupByVersion() throws Exception {
        loginRegistered();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        server.appVersion.addProperty("versionCode", "1");   // the same version: no popup
        start(MainActivity.class, null);
        // A plain settle on the popup would only time out, so this waits for OkGo to have no
        // running calls and an idle looper; only then does a missing popup prove anything.
        settle(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());   // every answer has landed
        assertNull(shadowOf(app).getLatestPopupWindow());

        server.appVersion.addProperty("versionCode", "2");
        server.appVersion.addProperty("isUpdate", 1);        // forced: no cancel, the popup stays
        start(MainActivity.class, null);
        PopupWindow update = popup();
        // A forced update hides cancel, and confirm keeps the popup open, swapping its text for a
        // progress message while still enqueuing one download.
        assertEquals(View.GONE, update.getContentView().findViewById(R.id.cancel).getVisibility());
        update.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(update.isShowing());
        assertEquals("正在更新请稍后...", ((TextView) update.getContentView().findViewById(R.id.content)).getText().toString());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void updateAsksForTheInstallSettingThenDownloads() throws Exception {
        loginRegistered();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = start(MainActivity.class, null);
        PopupWindow update = popup();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        update.getContentView().findViewById(R.id.sure).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals(0, downloads().getRequestCount());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The download starts even though the result is RESULT_CANCELED, so what counts is the
        // permission flag at the time the result arrives.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);   // back from the settings
        assertEquals(1, downloads().getRequestCount());
    }
}

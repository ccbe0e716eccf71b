/*
 * Drives the station registration form: it fills the fields, reads the toast that each refused
 * submit raises, and completes a registration with a GPS location and a camera photo.
 * openWithLocation grants the permissions and starts the activity, so it must run before screen is
 * used in the first test. submit compares toast counts, so it returns the toast that its own click
 * caused and not an earlier one. The second test meets the form's checks one by one, and each
 * value it types lets the next check be reached.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateStationActivityTest extends AppTestCase {

    /**
     * Assigned by openWithLocation or directly in a test; type, address and submit all read it.
     */
    private CreateStationActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String address() {
        return ((TextView) screen.findViewById(R.id.station_address)).getText().toString();
    }

    /** Opens the form with the permissions granted and feeds AMap a GPS fix. */
    private void openWithLocation() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen = start(CreateStationActivity.class, null);
        // Stops as soon as the address loses its 正在获取 placeholder, or after 100 rounds. Each round
        // sends a new location stamped with the current time, advances the main looper one
        // simulated second, sleeps 100 ms of real time for other threads, then runs whatever they
        // posted.
        for (int i = 0; i < 100 && address().startsWith("正在获取"); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(32.04);
            fix.setLongitude(118.78);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // If all 100 rounds pass without an address change, the placeholder remains and this check
        // fails.
        assertEquals("", address());   // no geocoding here: the fix brings no place names
    }

    private String submit() {
        // The count taken before the click lets settle wait for a new toast.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.create_station).performClick();
        // settle's result is not checked. If no new toast comes, the latest earlier text (or null)
        // is returned and the caller's assertEquals fails.
        settle(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registersStationWithLocationAndPhoto() throws Exception {
        login();
        openWithLocation();
        type(R.id.user_name, "张三");
        type(R.id.id_card, "32010219900101123X");
        type(R.id.station_name, "新街口车点");
        type(R.id.station_detail_address, "中山路1号");

        // All text fields are filled and a location is in, so only the photo check is left.
        assertEquals("未拍摄门店照片~", submit());   // the last of the form's checks

        // The camera app writes its shot where the form asked.
        screen.findViewById(R.id.take_photo).performClick();
        // nextStarted returns the camera intent. Its EXTRA_OUTPUT URI names the file the form
        // expects.
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 64×48 solid-colour bitmap, saved as a quality-90 JPEG, gives the form a real image
        // file to read.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data is how a camera answers after writing to EXTRA_OUTPUT, so the
        // form has to read the file itself.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        // The condition needs both the one upload at the server and the loading dialog closed, so
        // the next click happens after the upload has finished.
        assertTrue(settle(() -> server.uploads.size() == 1 && !ShadowDialog.getLatestDialog().isShowing()));

        screen.findViewById(R.id.create_station).performClick();
        // A successful registration opens MainActivity. The server's station record for MOBILE is
        // checked after it.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", server.stations.get(MOBILE).state);
        assertEquals("新街口车点", server.stations.get(MOBILE).siteName);
        // The station's image name must be the single key in server.uploads, which ties the
        // registration to the photo just sent.
        assertEquals(server.uploads.keySet().iterator().next(), server.stations.get(MOBILE).imageName);
        // The 0.01 tolerance allows a slightly shifted latitude but still fails if the location
        // was not sent.
        assertEquals(32.04, Double.parseDouble(server.stations.get(MOBILE).latitude), 0.01);   // AMap's offset
    }

    @Test
    public void checksTheFormInOrder() throws Exception {
        login();
        screen = start(CreateStationActivity.class, null);   // location not granted: no fix
        assertEquals("未填写姓名~", submit());
        type(R.id.user_name, "张三");
        // This value has seventeen characters, one fewer than the eighteen-character number typed
        // next, so it trips the ID check.
        type(R.id.id_card, "32010219900101123");
        assertEquals("身份证号码输入有误~", submit());
        type(R.id.id_card, "32010219900101123X");
        assertEquals("未填写店铺名称", submit());
        type(R.id.station_name, "新街口车点");
        assertEquals("未填写详细地址~", submit());
        type(R.id.station_detail_address, "中山路1号");
        // With every field valid and no location permission, the last check shows the
        // location_permission string.
        assertEquals(app.getString(R.string.location_permission), submit());
    }
}

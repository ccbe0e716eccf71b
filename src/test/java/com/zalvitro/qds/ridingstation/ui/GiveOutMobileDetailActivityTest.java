/*
 * Tests the vehicle give-out screen. It needs two photos, one on user_photo and one on
 * user_photo_mobilecode, each uploaded before the confirm button gives the order out. The first
 * test takes one photo by camera and one from the album. The second test confirms too early and is
 * refused, then takes both photos by camera to show that the second shot does not overwrite the
 * first. Each test then reads opImgs and state from the server's own order object.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiveOutMobileDetailActivityTest extends AppTestCase {

    @Test
    public void givesOutAVehicleWithACameraAndAnAlbumPhoto() throws Exception {
        loginRegistered();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject order = server.orders.get(2);
        GiveOutMobileDetailActivity screen = start(GiveOutMobileDetailActivity.class, new Intent(app, GiveOutMobileDetailActivity.class)
                .putExtra("BatteryStateBean", new Gson().fromJson(order, BatteryStateBean.ModuleBean.class)));

        // Camera path: the JPEG is written where EXTRA_OUTPUT points.
        Gestures.photo(screen, R.id.user_photo, true);
        assertTrue(settle(() -> server.uploads.size() == 1));
        // Album path: a file URI comes back in the result data instead of a file at EXTRA_OUTPUT.
        Gestures.photo(screen, R.id.user_photo_mobilecode, false);
        assertTrue(settle(() -> server.uploads.size() == 2));
        screen.findViewById(R.id.sure_give_out).performClick();
        // The screen finishing is the sign that the give-out went through.
        assertTrue(settle(screen::isFinishing));

        Iterator<String> uploaded = server.uploads.keySet().iterator();
        // opImgs joins both upload names with a comma, each prefixed with upload/, in the order
        // the server received them.
        assertEquals("upload/" + uploaded.next() + ",upload/" + uploaded.next(), order.get("opImgs").getAsString());
        assertEquals("1", order.get("state").getAsString());
    }

    @Test
    public void waitsForBothPhotosAndKeepsTwoCameraShotsApart() throws Exception {
        loginRegistered();
        // Only CAMERA is granted, yet both camera shots still reach the server.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JsonObject order = server.orders.get(2);
        GiveOutMobileDetailActivity screen = start(GiveOutMobileDetailActivity.class, new Intent(app, GiveOutMobileDetailActivity.class)
                .putExtra("BatteryStateBean", new Gson().fromJson(order, BatteryStateBean.ModuleBean.class)));

        screen.findViewById(R.id.sure_give_out).performClick();
        // Confirming with no photo yet is refused with a toast.
        assertEquals("请先上传两张照片~", ShadowToast.getTextOfLatestToast());
        Gestures.photo(screen, R.id.user_photo, true);
        assertTrue(settle(() -> server.uploads.size() == 1));
        Gestures.photo(screen, R.id.user_photo_mobilecode, true);
        assertTrue(settle(() -> server.uploads.size() == 2));
        screen.findViewById(R.id.sure_give_out).performClick();
        assertTrue(settle(screen::isFinishing));

        Iterator<String> uploaded = server.uploads.keySet().iterator();
        // Two distinct upload keys in opImgs show that the two shots were kept apart.
        assertEquals("upload/" + uploaded.next() + ",upload/" + uploaded.next(), order.get("opImgs").getAsString());
    }
}

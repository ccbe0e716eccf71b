/*
 * Tests the detail screen for giving out one order. The screen is built from a server order JSON
 * that is turned into a BatteryStateBean.ModuleBean extra. One test takes a camera photo, waits
 * for its upload, confirms, and checks that the server's order changed state and stored the
 * upload's name. The other tests check that confirming without a photo sends nothing and that an
 * empty permission result counts as a refusal.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiveOutBatteryDetailActivityTest extends AppTestCase {

    /**
     * Gson maps the server's JSON order straight into the bean the screen takes, so the screen
     * shows what the fake server holds.
     */
    private GiveOutBatteryDetailActivity open(JsonObject order) {
        return start(GiveOutBatteryDetailActivity.class, new Intent(app, GiveOutBatteryDetailActivity.class)
                .putExtra("centerTitle", "发放管理")
                .putExtra("BatteryStateBean", new Gson().fromJson(order, BatteryStateBean.ModuleBean.class)));
    }

    @Test
    public void givesOutWithAnUploadedPhoto() throws Exception {
        loginRegistered();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The JsonObject itself is kept, so the state and opImgs values the server writes into it
        // can be read after the give-out.
        JsonObject order = server.orders.get(0);
        GiveOutBatteryDetailActivity screen = open(order);
        // texts puts a newline after each view's text, so this matches the user line followed
        // directly by the battery line.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("用户：13900000001\n电池码：B0315200301"));

        // CAMERA and storage were granted above, so the camera request is made and answered with a
        // JPEG at its EXTRA_OUTPUT path.
        Gestures.photo(screen, R.id.user_photo, true);
        assertTrue(settle(() -> server.uploads.size() == 1));
        screen.findViewById(R.id.sure_give_out).performClick();
        // The success message appears in a PopupWindow rather than a toast, so the test waits for
        // a popup to exist.
        assertTrue(settle(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(popup.getContentView()).contains("发放成功"));
        assertEquals("1", order.get("state").getAsString());
        assertEquals(server.uploads.keySet().iterator().next(), order.get("opImgs").getAsString());

        // Pressing sure in the popup closes the screen.
        popup.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesToConfirmBeforeAPhotoIsUploaded() throws Exception {
        loginRegistered();
        // No photo is taken and no permission is granted before confirming.
        GiveOutBatteryDetailActivity screen = open(server.orders.get(1));
        screen.findViewById(R.id.sure_give_out).performClick();
        assertEquals("请先上传合照~", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());  // no "加载中..." dialog: nothing was sent
    }

    @Test
    public void takesAnInterruptedPermissionRequestAsARefusal() throws Exception {
        loginRegistered();
        GiveOutBatteryDetailActivity screen = open(server.orders.get(0));
        // Empty arrays hold no grant, and the screen must answer them with the camera_permission
        // toast.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);  // as the system reports it
        assertEquals(app.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the vehicle management screen. Its four tabs show counts by state, and its list pages by
 * 20 inside a pull-to-refresh view. The first test adds 23 vehicles through the API, sets plates
 * and a state on the server's records, then follows a plate binding from the first tab to the
 * second. The other two tests lock the server object so that no answer arrives while the activity
 * reloads, is recreated or is destroyed during taps and pulls. They then release the lock and let
 * every pending answer land; without a final assertion, they pass as long as nothing throws.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MobileManageActivityTest extends AppTestCase {

    @Test
    public void listsVehiclesByStatePagedAndBindsAPlate() throws Exception {
        // loginRegistered returns the token that post needs for the vehicle/add calls.
        String token = loginRegistered();
        // Adds 23 vehicles numbered F101 to F123.
        for (int i = 1; i <= 23; i++) {
            post("site/info/v3.3/authSApi/vehicle/add", token, "vehicleNo", "F" + (100 + i), "version", "1");
        }
        List<JsonObject> vehicles = server.stations.get(MOBILE).vehicles;
        vehicles.get(21).addProperty("plateNo", "苏A00001");
        vehicles.get(22).addProperty("plateNo", "苏A00002");
        // 21 vehicles without plates, one with a plate only, and one with a plate and state 1 give
        // the tab counts 21, 1 and 1 checked below.
        vehicles.get(22).addProperty("state", 1);

        MobileManageActivity screen = start(MobileManageActivity.class, null);
        View tabs = screen.findViewById(R.id.radioButton);
        // texts of the tab group is each tab label followed by a newline, with counts that come
        // from the server.
        assertTrue(settle(() -> texts(tabs).equals("待上牌(21)\n待租出(1)\n已租出(1)\n故障(0)\n")));
        RecyclerView list = screen.findViewById(R.id.wait_out_list);
        // The first page holds 20 of the 21 unplated vehicles, and pulling up loads the 21st.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));
        Gestures.pull(screen.findViewById(R.id.re_refresh), false);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 21));

        // Row 20 is the one just loaded. Its binding button opens a popup with a plate field.
        Gestures.row(list, 20).findViewById(R.id.binding_emobile_code).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edit_code)).setText("苏A00003");
        popup.getContentView().findViewById(R.id.sure).performClick();
        // The bound vehicle leaves the first tab and joins the second: 21 − 1 = 20 and 1 + 1 = 2.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20 && texts(tabs).startsWith("待上牌(20)\n待租出(2)")));
        // The plate typed into the popup is stored on vehicles index 20, the vehicle in row 20.
        assertEquals("苏A00003", vehicles.get(20).get("plateNo").getAsString());

        // Switching tabs fills content with the second tab's list of plated vehicles.
        screen.findViewById(R.id.tv_wait_rent_out).performClick();
        View content = screen.findViewById(R.id.content);
        assertTrue(settle(() -> texts(content).contains("车牌号:苏A00003")));
        // wait_out_list is looked up again because the second tab brings its own list.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.wait_out_list)).getAdapter().getItemCount());
        vehicles.get(5).addProperty("plateNo", "苏A00005");  // bound meanwhile on another phone
        // Pulling down reloads the tab, so the plate set on the server appears and the count rises
        // to 3.
        Gestures.pull(screen.findViewById(R.id.re_refresh), true);
        assertTrue(settle(() -> texts(content).contains("车牌号:苏A00005")));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.wait_out_list)).getAdapter().getItemCount());
    }

    @Test
    public void reloadingOrRefreshingTheFirstTabKeepsItsRowsToTapAndLeave() throws Exception {
        // One vehicle is enough, since this test is about timing rather than paging.
        post("site/info/v3.3/authSApi/vehicle/add", loginRegistered(), "vehicleNo", "F101", "version", "1");
        // buildActivity keeps the controller, so the test can pause and resume the activity
        // itself.
        ActivityController<MobileManageActivity> controller = Robolectric.buildActivity(MobileManageActivity.class).setup();
        MobileManageActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.wait_out_list);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 1));

        synchronized (server) {  // the server answers nothing meanwhile
            controller.pause().resume();  // back from another screen: the list reloads
            // The first tab's old row is tapped while the reload is held back, and its popup must
            // still open.
            list.getChildAt(0).findViewById(R.id.binding_emobile_code).performClick();
            assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
            shadowOf(app).getLatestPopupWindow().dismiss();
            // A pull down while the reload is still pending.
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            screen.findViewById(R.id.tv_wait_rent_out).performClick();  // within the refresh's second
            shadowOf(getMainLooper()).idle();
        }
        settle();  // the reload's answer and the refresh come after the first tab's views are gone
    }

    @Test
    public void rentOutTabSurvivesRecreationAndKeepsItsRowsWhileRefreshing() throws Exception {
        post("site/info/v3.3/authSApi/vehicle/add", loginRegistered(), "vehicleNo", "F101", "version", "1");
        // The single vehicle has a plate, so it shows on the second tab.
        server.stations.get(MOBILE).vehicles.get(0).addProperty("plateNo", "苏A00001");
        ActivityController<MobileManageActivity> controller = Robolectric.buildActivity(MobileManageActivity.class).setup();
        controller.get().findViewById(R.id.tv_wait_rent_out).performClick();
        assertTrue(settle(() -> texts(controller.get().findViewById(R.id.content)).contains("车牌号:苏A00001")));

        // recreate rebuilds the activity. The tab chosen before must come back checked with one
        // fragment and a single row.
        controller.recreate();
        MobileManageActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.wait_out_list);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        assertTrue(((RadioButton) screen.findViewById(R.id.tv_wait_rent_out)).isChecked());

        // From here on, one refresh is in flight and another is started before the activity is
        // destroyed.
        synchronized (server) {  // the server answers nothing meanwhile
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            // A simulated second lets the refresh request go out while its answer is held back.
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);  // the refresh is sent
            // During the refresh the row stays in place and can be scrolled to.
            assertNotNull(Gestures.row(list, 0));
            // A second pull starts while the first refresh is still pending.
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            controller.pause().stop().destroy();  // leaving with an answer and a refresh pending
        }
        // Releasing the server lets the held answers arrive after the activity is gone.
        settle();
    }
}

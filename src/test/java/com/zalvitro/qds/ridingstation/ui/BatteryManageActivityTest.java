/*
 * Tests BatteryManageActivity's tabbed battery lists: per-state counts on the tabs, pages of 20
 * rows, an add button when a list is empty, and answers that arrive late. Holding the server's
 * monitor with synchronized(server) delays its answers, so a test can act while a request is
 * pending. Gestures.pull drives the refresh layout; with false it loads the next page, and with
 * true it refreshes.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BatteryManageActivityTest extends AppTestCase {

    @Test
    public void listsBatteriesByStatePagedAndOffersAddWhenEmpty() throws Exception {
        String token = loginRegistered();
        BatteryManageActivity screen = start(BatteryManageActivity.class, null);
        View add = screen.findViewById(R.id.add_button);
        // A station with no batteries shows the add button instead of a list.
        assertTrue(settle(() -> add.getVisibility() == View.VISIBLE));
        add.performClick();
        Intent next = nextStarted();
        assertEquals(AddBatteryActivity.class.getName(), next.getComponent().getClassName());
        // The add button opens AddBatteryActivity in battery mode.
        assertEquals("AddBatteryActivity", next.getStringExtra("AddBatteryActivity"));

        // Adds B101 to B123; then B122 gets state 1 and B123 state 3, so the tabs read 21 waiting,
        // 1 rented, 0 in cabinet and 1 faulty.
        for (int i = 1; i <= 23; i++) post("site/battery/v1/authSApi/add", token, "batteryNo", "B" + (100 + i));
        List<JsonObject> batteries = server.stations.get(MOBILE).batteries;
        batteries.get(21).addProperty("state", 1);
        batteries.get(22).addProperty("state", 3);
        BatteryManageActivity again = start(BatteryManageActivity.class, null);
        View tabs = again.findViewById(R.id.radioButton);
        assertTrue(settle(() -> texts(tabs).equals("待租出(21)\n已租出(1)\n机柜中(0)\n故障(1)\n")));
        RecyclerView list = again.findViewById(R.id.wait_out_list);
        // The first page holds 20 of the 21 waiting batteries, and the load-more pull adds the
        // last one.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));
        Gestures.pull(again.findViewById(R.id.re_refresh), false);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 21));

        // The fault tab lists only B123, and the confirm button stays hidden.
        again.findViewById(R.id.tv_break_down).performClick();
        View content = again.findViewById(R.id.content);
        assertTrue(settle(() -> texts(content).contains("电池码:B123")));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.wait_out_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.rigth).getVisibility());
    }

    @Test
    public void keepsItsRowsWhileARefreshIsPending() throws Exception {
        String token = loginRegistered();
        for (int i = 1; i <= 23; i++) post("site/battery/v1/authSApi/add", token, "batteryNo", "B" + (100 + i));
        BatteryManageActivity screen = start(BatteryManageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.wait_out_list);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));
        synchronized (server) {  // the server answers only after the user has scrolled on
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // Scrolling during a pending refresh must leave the 20 rows that are already shown in
            // place.
            list.scrollBy(0, 3000);
            assertEquals(20, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void leavingATabWhileItsListOrRefreshIsPendingIsQuiet() throws Exception {
        loginRegistered();
        BatteryManageActivity screen;
        synchronized (server) {  // the first tab's list is answered after the user has left it
            screen = start(BatteryManageActivity.class, null);
            // The rented tab is chosen before the first tab's answer arrives; that late answer
            // must not disturb the rented tab's empty view.
            screen.findViewById(R.id.tv_already_rent_out).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(settle(() -> screen.findViewById(R.id.nodata).getVisibility() == View.VISIBLE));
        // The refresh is left pending while the user returns to the empty waiting tab, which must
        // still end up showing the add button.
        Gestures.pull(screen.findViewById(R.id.re_refresh), true);
        screen.findViewById(R.id.tv_wait_rent_out).performClick();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);  // the refresh's delay runs out
        assertTrue(settle(() -> screen.findViewById(R.id.add_button).getVisibility() == View.VISIBLE));
    }

    @Test
    public void showsOneListUnderTheFirstTabAfterARotation() throws Exception {
        loginRegistered();
        // Built through the controller so that recreate can stand in for a rotation.
        ActivityController<BatteryManageActivity> screen = Robolectric.buildActivity(BatteryManageActivity.class).setup();
        screen.get().findViewById(R.id.tv_break_down).performClick();
        screen.recreate();
        shadowOf(getMainLooper()).idle();
        // After recreation the content holds a single list and the first tab is checked again,
        // even though the fault tab was chosen before.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.content)).getChildCount());
        assertTrue(((RadioButton) screen.get().findViewById(R.id.tv_wait_rent_out)).isChecked());
    }
}

/*
 * Checks the rental-records screen, which lists lent batteries twenty at a time with pull-up
 * load-more and has a tab for rented vehicles. It also covers answers that come late or after the
 * screen is gone. Holding the server's lock in a synchronized block keeps its answers back, so a
 * request can be left pending while the test scrolls, pulls, switches tabs or destroys the screen.
 * In Gestures.pull, true is a pull-down refresh and false is a pull-up for the next page.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RentApplyActivityTest extends AppTestCase {

    @Test
    public void listsRentedBatteriesByPageAndRentedVehicles() throws Exception {
        loginRegistered();
        // Copies order 3 nineteen times with ids 210 to 228 and battery numbers B0315200410 to
        // B0315200428. With the two orders from the data file that makes 21, one more than a page.
        for (int i = 10; i < 29; i++) {  // riders renting more batteries: 21 lent out with the data file's two
            JsonObject order = server.orders.get(3).deepCopy();
            order.addProperty("orderId", 200 + i);
            order.addProperty("batteryNo", "B03152004" + i);
            server.orders.add(order);
        }
        RentApplyActivity screen = start(RentApplyActivity.class, null);
        RecyclerView batteries = screen.findViewById(R.id.battery_list);
        // The first page stops at 20 rows, and row 0 is the data file's battery B0315200304.
        assertTrue(settle(() -> batteries.getAdapter().getItemCount() == 20));
        assertTrue(texts(Gestures.row(batteries, 0)).contains("电池码：B0315200304"));
        // Loading more brings only the 21st row, the last copy, at index 20.
        Gestures.pull(screen.findViewById(R.id.re_refresh), false);
        assertTrue(settle(() -> batteries.getAdapter().getItemCount() == 21));
        assertTrue(texts(Gestures.row(batteries, 20)).contains("电池码：B0315200428"));

        screen.findViewById(R.id.tv_mobile).performClick();
        assertTrue(settle(() -> screen.findViewById(R.id.mobile_list) != null));
        RecyclerView vehicles = screen.findViewById(R.id.mobile_list);
        assertTrue(settle(() -> vehicles.getAdapter().getItemCount() == 1));
        // The user line is the first text in a vehicle row.
        assertEquals("用户：13900000005", texts(Gestures.row(vehicles, 0)).split("\n")[0]);
        assertTrue(texts(Gestures.row(vehicles, 0)).contains("车牌号：苏A10005"));
    }

    @Test
    public void vehicleTabSurvivesRecreationAndKeepsItsRowsWhileRefreshing() throws Exception {
        loginRegistered();
        // A controller is kept so the test can recreate the activity and later drive pause, stop
        // and destroy by hand.
        ActivityController<RentApplyActivity> controller = Robolectric.buildActivity(RentApplyActivity.class).setup();
        controller.get().findViewById(R.id.tv_mobile).performClick();
        assertTrue(settle(() -> controller.get().findViewById(R.id.mobile_list) != null));

        // Recreating with saved state must bring back the vehicle tab with exactly one fragment,
        // the vehicle list's.
        controller.recreate();
        RentApplyActivity screen = controller.get();
        RecyclerView vehicles = screen.findViewById(R.id.mobile_list);
        assertTrue(settle(() -> vehicles.getAdapter().getItemCount() == 1));
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());

        synchronized (server) {  // the server answers nothing meanwhile
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);  // the refresh is sent
            // While the refresh answer is held back, the old vehicle row must still be shown.
            assertNotNull(Gestures.row(vehicles, 0));
            Gestures.pull(screen.findViewById(R.id.re_refresh), false);
            controller.pause().stop().destroy();  // leaving with an answer and a load-more pending
        }
        // Releasing the lock lets the held answers arrive at the destroyed screen, and settle runs
        // them so any exception they cause fails this test.
        settle();
    }

    @Test
    public void keepsItsRowsWhileARefreshIsPending() throws Exception {
        loginRegistered();
        // Nineteen copies of order 3 push the list past one page; the battery numbers are left as
        // order 3's.
        for (int i = 10; i < 29; i++) {
            JsonObject order = server.orders.get(3).deepCopy();
            order.addProperty("orderId", 200 + i);
            server.orders.add(order);
        }
        RentApplyActivity screen = start(RentApplyActivity.class, null);
        RecyclerView batteries = screen.findViewById(R.id.battery_list);
        assertTrue(settle(() -> batteries.getAdapter().getItemCount() == 20));
        synchronized (server) {  // the server answers only after the user has scrolled on
            Gestures.pull(screen.findViewById(R.id.re_refresh), true);
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // Scrolling to the end while the refresh is pending must neither load a page nor drop
            // rows, so the count stays at 20.
            batteries.scrollBy(0, 3000);
            assertEquals(20, batteries.getAdapter().getItemCount());
        }
    }

    @Test
    public void leavingWhileTheListOrARefreshIsPendingIsQuiet() throws Exception {
        loginRegistered();
        RentApplyActivity screen;
        synchronized (server) {  // the battery records are answered after the user has left them
            // The battery tab's first request stays unanswered until the lock is released, after
            // the tab has already switched to vehicles.
            screen = start(RentApplyActivity.class, null);
            screen.findViewById(R.id.tv_mobile).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(settle(() -> screen.findViewById(R.id.mobile_list) != null
                && ((RecyclerView) screen.findViewById(R.id.mobile_list)).getAdapter().getItemCount() == 1));
        screen.findViewById(R.id.tv_battery).performClick();
        assertTrue(settle(() -> screen.findViewById(R.id.battery_list) != null
                && ((RecyclerView) screen.findViewById(R.id.battery_list)).getAdapter().getItemCount() == 2));
        // A refresh is started and the tab is switched away before its delay ends, and the vehicle
        // list must still end up with its one row.
        Gestures.pull(screen.findViewById(R.id.re_refresh), true);
        screen.findViewById(R.id.tv_mobile).performClick();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);  // the refresh's delay runs out
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.mobile_list)).getAdapter().getItemCount() == 1));
    }
}

/*
 * Tests the lent-out screen, whose vehicle and battery tabs each show their list under the same
 * view id, return_list. The vehicle tab comes first. Tapping a battery row's button opens
 * GiveOutBatteryDetailActivity with that row's bean as a serializable extra. The later tests cover
 * recreation with saved state, quick tab switches and a refresh that fails.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.ui.returnfragment.ReturnBatteryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReturnActivityTest extends AppTestCase {

    @Test
    public void tabsListLentOutVehiclesAndBatteries() throws Exception {
        login();
        ReturnActivity screen = start(ReturnActivity.class, null);
        // The data file has one lent vehicle.
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 1));
        String vehicles = texts(screen.findViewById(R.id.return_list));
        assertTrue(vehicles, vehicles.contains("用户：13900000005") && vehicles.contains("车牌号：苏A10005"));

        screen.findViewById(R.id.tv_battery).performClick();
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 2));
        // Looked up after the tab switch so that it is the list the battery tab shows.
        RecyclerView batteries = screen.findViewById(R.id.return_list);
        String rows = texts(batteries);
        assertTrue(rows, rows.contains("用户：13900000004") && rows.contains("用户：13900000006"));

        // The second row's button must pass that row's bean, so the mobile in the extra is the
        // second user's.
        batteries.getChildAt(1).findViewById(R.id.go_to_giveout).performClick();
        Intent detail = nextStarted();
        assertEquals(GiveOutBatteryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("归还管理", detail.getStringExtra("centerTitle"));
        assertEquals("13900000006",
                ((BatteryStateBean.ModuleBean) detail.getSerializableExtra("BatteryStateBean")).getUserMobile());
    }

    /** Recreated with its saved state (a rotation), the screen holds one fragment, the checked tab's. */
    @Test
    public void rotationKeepsOneFragmentOfTheCheckedTab() throws Exception {
        login();
        // setup drives the activity through create, start and resume, and the controller keeps a
        // handle for recreate.
        ActivityController<ReturnActivity> screen = Robolectric.buildActivity(ReturnActivity.class).setup();
        screen.get().findViewById(R.id.tv_battery).performClick();
        assertTrue(settle(() -> ((RecyclerView) screen.get().findViewById(R.id.return_list)).getChildCount() == 2));
        screen.recreate();
        List<Fragment> shown = screen.get().getSupportFragmentManager().getFragments();
        // Only the restored fragment may be there, not a second one added for the checked tab.
        assertEquals(1, shown.size());
        assertTrue(((RadioButton) screen.get().findViewById(R.id.tv_battery)).isChecked());
        assertTrue(shown.get(0) instanceof ReturnBatteryFragment);
    }

    /** Tabs switched while a list loads or waits to refresh, and a refresh that fails, leave a whole list. */
    @Test
    public void tabSwitchesAndAFailedRefreshKeepTheListWhole() throws Exception {
        login();
        ReturnActivity screen = start(ReturnActivity.class, null);
        // Switching back before the battery list answers must still leave the vehicle list with
        // its one row.
        screen.findViewById(R.id.tv_battery).performClick();
        screen.findViewById(R.id.tv_mobile).performClick();
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 1));
        // A refresh is started and the tab is switched before it runs, and the battery list must
        // still fill with its two rows.
        Gestures.pull(screen.findViewById(R.id.re_refresh), true);
        screen.findViewById(R.id.tv_battery).performClick();
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 2));
        RecyclerView batteries = screen.findViewById(R.id.return_list);

        // Points the app at a local port where requests fail, so the next refresh fails. The toast
        // marks the failure, and the two rows must survive it.
        CacheLoginUtil.setEnvironment("http://127.0.0.1:1/");
        Gestures.pull(screen.findViewById(R.id.re_refresh), true);
        assertTrue(settle(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(2, batteries.getAdapter().getItemCount());
    }
}

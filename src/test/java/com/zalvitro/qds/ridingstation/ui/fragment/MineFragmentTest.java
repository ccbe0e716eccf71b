/*
 * Tests the profile tab, fragment 1 of MainActivity. With a valid login it shows the station's
 * name, number, invitation code and its unbound and unverified states. A click on the open switch
 * then sets the server's station state to "3" and enables the switch again. With a refused token,
 * the click changes nothing.
 */
package com.zalvitro.qds.ridingstation.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.widget.DrawableSwitch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stationserver.StationServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends AppTestCase {

    @Test
    public void showsProfileAndSwitchClosesTheStation() throws Exception {
        loginRegistered();
        StationServer.Station station = server.stations.get(MOBILE);
        MainActivity main = start(MainActivity.class, null);
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        TextView name = mine.findViewById(R.id.station_name);
        assertTrue(settle(() -> "新街口车点".equals(name.getText().toString())));
        String shown = texts(mine);
        // The newline after each value makes the check match it as a whole shown text, not as the
        // start of a longer one.
        assertTrue(shown, shown.contains("站点编号:" + station.siteNo + "\n"));
        assertTrue(shown, shown.contains(station.invitationCode + "\n"));
        assertTrue(shown, shown.contains("未绑定\n") && shown.contains("未认证\n"));

        DrawableSwitch open = mine.findViewById(R.id.drawableSwitch);
        open.performClick();
        // Both conditions are awaited together: the state is set on the server, and the switch is
        // re-enabled once the reply is handled.
        assertTrue(settle(() -> "3".equals(station.state) && open.isEnabled()));
        assertEquals(main.getString(R.string.open_tip),
                ((TextView) mine.findViewById(R.id.open_or_close_tip)).getText().toString());
    }

    @Test
    public void switchWithoutStationDataDoesNothing() throws Exception {
        loginRegistered();
        CacheLoginUtil.setToken("expired");   // the page data is refused
        MainActivity main = start(MainActivity.class, null);
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Waiting for the expired-login toast ensures the page data request has failed before the
        // switch is clicked.
        assertTrue(settle(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        DrawableSwitch open = mine.findViewById(R.id.drawableSwitch);
        open.performClick();
        // Without station data the click sends nothing: the switch stays enabled and the station
        // keeps its starting state "1".
        assertTrue(open.isEnabled());
        assertEquals("1", server.stations.get(MOBILE).state);
    }
}

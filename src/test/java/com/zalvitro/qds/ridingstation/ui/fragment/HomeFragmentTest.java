/*
 * Drives the home tab of MainActivity after a registered login. It waits for the figures loaded
 * from the server and checks the banner: both images are present, and it moves forward one page
 * once four seconds of main-looper time pass. It then clicks each entry in turn and checks which
 * activity each click starts.
 */
package com.zalvitro.qds.ridingstation.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.ui.BatteryManageActivity;
import com.zalvitro.qds.ridingstation.ui.ChangeMommissionActivity;
import com.zalvitro.qds.ridingstation.ui.GiveOutManageActivity;
import com.zalvitro.qds.ridingstation.ui.MobileManageActivity;
import com.zalvitro.qds.ridingstation.ui.RentApplyActivity;
import com.zalvitro.qds.ridingstation.ui.Return2Activity;
import com.zalvitro.qds.ridingstation.ui.UserMommissionActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void showsFiguresTurnsBannerAndOpensEachEntry() throws Exception {
        loginRegistered();
        MainActivity main = start(MainActivity.class, null);
        // Fragment 0 is taken as the home tab, while MineFragmentTest reads fragment 1 as the
        // profile tab.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        TextView price = home.findViewById(R.id.exchange_price);
        // The data file's swap records earn 1.5 + 1.5 + 2, its user commissions 30 + 12.5.
        assertTrue(settle(() -> "5.0".equals(price.getText().toString())));
        // The three swap records that sum to 5.0 also give the count shown here.
        assertEquals("3", ((TextView) home.findViewById(R.id.exchange_number)).getText().toString());
        assertEquals("42.5", ((TextView) home.findViewById(R.id.user_price)).getText().toString());

        // The banner wraps its pager as child 0, so the pager's children are the page images. A
        // set is used because a looping banner can build the same image on more than one page.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_top_banner)).getChildAt(0);
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            images.add(shadowOf(((ImageView) banner.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertTrue(images.contains(R.drawable.home_banner01) && images.contains(R.drawable.home_banner02));
        // The page is read before the clock moves, so the check expects exactly one turn within
        // the four seconds and expects that turn not to wrap the pager.
        int page = banner.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(page + 1, banner.getCurrentItem());

        while (shadowOf(app).getNextStartedActivity() != null) ;
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i]. Both
        // linear_03 and linear_05 lead to ChangeMommissionActivity.
        int[] entries = {R.id.mobile_manager, R.id.battery_manager, R.id.giveout_manager, R.id.rentapply_manager,
                R.id.return_manager, R.id.linear_03, R.id.linear_05, R.id.linear_04};
        Class<?>[] screens = {MobileManageActivity.class, BatteryManageActivity.class, GiveOutManageActivity.class,
                RentApplyActivity.class, Return2Activity.class, ChangeMommissionActivity.class,
                ChangeMommissionActivity.class, UserMommissionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}

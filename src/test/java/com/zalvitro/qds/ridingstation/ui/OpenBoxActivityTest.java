/*
 * Tests the cabinet door screen, which lays doors out twelve to a page in a ViewPager and opens a
 * door after the user confirms in a popup. bindAndStart binds a cabinet to the registered station
 * and opens the screen. page finds a laid-out page by its first door, door finds a cell in that
 * page's grid, and confirm checks the popup's question and presses sure. The asserts read the
 * server's openedCabins list to see which door number was posted.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenBoxActivityTest extends AppTestCase {

    @Test
    public void opensTheDoorChosenInItsPopup() throws Exception {
        bindAndStart("0810000000000001");  // 12 doors: one page
        ViewPager pager = pager();
        assertTrue(settle(() -> pager.getAdapter() != null));
        assertEquals(1, pager.getAdapter().getCount());
        // doors(1, 12) is 1 to 12, each followed by a newline, which matches a page whose only
        // texts are its door numbers.
        assertEquals(doors(1, 12), texts(page("1")));

        // The page is found by its first door, and the cell by its number.
        door("1", "5").performClick();
        confirm("是否确定打开5号门？");
        assertTrue(settle(() -> "等待柜门打开~".equals(ShadowToast.getTextOfLatestToast())));
        // Only door 5 is in the list.
        assertEquals(Arrays.asList(5), server.stations.get(MOBILE).openedCabins);
    }

    @Test
    public void pagesTwelveDoorsEachAndPostsALaterPagesNumber() throws Exception {
        bindAndStart("0810000000000002");  // 30 doors: 12, 12 and 6
        ViewPager pager = pager();
        assertTrue(settle(() -> pager.getAdapter() != null));
        assertEquals(3, pager.getAdapter().getCount());

        // Each right tap moves one page, and settle waits until that page has been laid out.
        screen.findViewById(R.id.right).performClick();
        settle(() -> page("13") != null);
        assertEquals(doors(13, 24), texts(page("13")));
        screen.findViewById(R.id.right).performClick();
        settle(() -> page("25") != null);
        // 30 doors at 12 a page is 12 + 12 + 6, so the third page is at index 2 and holds doors 25
        // to 30.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(doors(25, 30), texts(page("25")));
        // On the last page the right arrow is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.right).getVisibility());

        door("25", "28").performClick();
        confirm("是否确定打开28号门？");
        assertTrue(settle(() -> !server.stations.get(MOBILE).openedCabins.isEmpty()));
        // The posted number is 28, the door's own number, not its position on the page.
        assertEquals(Arrays.asList(28), server.stations.get(MOBILE).openedCabins);

        // left goes back one page, from index 2 to index 1.
        screen.findViewById(R.id.left).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Set by bindAndStart, which each test calls first.
     */
    private OpenBoxActivity screen;

    private void bindAndStart(String cabinet) throws Exception {
        String token = loginRegistered();
        // The cabinet number chosen sets how many doors the screen shows: 12 or 30.
        post("site/info/v1/authSApi/boundCabinet", token, "cabinetBoxNo", cabinet);
        screen = start(OpenBoxActivity.class, null);
    }

    private ViewPager pager() {
        // The pager is the first child of the convenientBanner view.
        return (ViewPager) ((ViewGroup) screen.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    /** The laid-out page whose first door is that number, or null. */
    private View page(String firstDoor) {
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The newline after the number keeps "1" from matching a page that starts at 13.
            if (texts(pager.getChildAt(i)).startsWith(firstDoor + "\n")) return pager.getChildAt(i);
        }
        return null;
    }

    private View door(String firstDoor, String number) {
        ViewGroup grid = page(firstDoor).findViewById(R.id.recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (number.equals(((TextView) grid.getChildAt(i).findViewById(R.id.door_number)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        // Fails with the missing door's number in the message.
        throw new AssertionError("no door " + number);
    }

    private void confirm(String question) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The question includes the door number, so it shows that the popup belongs to the cell
        // tapped.
        assertEquals(question, ((TextView) popup.getContentView().findViewById(R.id.textView)).getText().toString());
        popup.getContentView().findViewById(R.id.sure).performClick();
    }

    private static String doors(int from, int to) {
        StringBuilder out = new StringBuilder();
        // Each number is followed by a newline, in the same form that texts produces.
        for (int i = from; i <= to; i++) out.append(i).append('\n');
        return out.toString();
    }
}

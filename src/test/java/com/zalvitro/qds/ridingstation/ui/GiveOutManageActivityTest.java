/*
 * Tests the list of orders waiting to be given out: filtering by a typed mobile number, giving out
 * a row, and paging. The second test grows the server's orders to 22 matching ones. This lets it
 * check a first page of 20, a filter typed in two quick steps, and a load-more that brings the
 * last 2.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GiveOutManageActivityTest extends AppTestCase {

    @Test
    public void findsAWaitingOrderByMobileAndGivesItOut() throws Exception {
        loginRegistered();
        GiveOutManageActivity screen = start(GiveOutManageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.give_out_list);
        // With nothing typed, the list holds the fake server's three waiting orders.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 3));

        ((EditText) screen.findViewById(R.id.edit_mobile_code)).setText("13900000003");
        // Typing alone narrows the list; no search button is pressed.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 1));
        View row = Gestures.row(list, 0);
        assertTrue(texts(row).contains("用户：13900000003\n租车\n车牌号：苏A10003"));

        row.findViewById(R.id.go_to_giveout).performClick();
        View nodata = screen.findViewById(R.id.nodata);
        // Once the only match is given out, the list empties and the nodata view shows.
        assertTrue(settle(() -> nodata.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0));
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        // orders index 2 is the order that 13900000003 matched.
        assertEquals("1", server.orders.get(2).get("state").getAsString());
    }

    @Test
    public void typingTwoDigitsBeforeTheFirstAnswerListsEachOrderOnceAndLoadsMore() throws Exception {
        loginRegistered();
        // Each of the 19 copies of order 2 gets its own orderId from 300 upward, so none repeats
        // another. Together with the 3 existing orders, that makes 22.
        for (int i = 0; i < 19; i++) {  // 22 waiting orders
            JsonObject order = server.orders.get(2).deepCopy();
            order.addProperty("orderId", 300 + i);
            server.orders.add(order);
        }
        GiveOutManageActivity screen = start(GiveOutManageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.give_out_list);
        // The first page stops at 20 of the 22.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));

        EditText filter = screen.findViewById(R.id.edit_mobile_code);
        filter.setText("139");
        filter.append("0");  // both requests match the same 22 orders
        settle();
        // The count is still 20, not 40: the answers to both filter texts must not both be
        // appended.
        assertEquals(20, list.getAdapter().getItemCount());

        Gestures.pull(screen.findViewById(R.id.re_refresh), false);  // load-more with the filter set
        // 20 + 2 = 22: the load-more fetches what follows the first 20 under the same filter.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 22));
    }
}

/*
 * Tests the return-detail screen, which loads a user's order items as a checkbox list and takes a
 * remark. When some items are unticked it warns before posting, and then it closes. open starts it
 * with the extras the scanner passes and waits for its three item rows. tick clicks checkboxes by
 * row position. names joins the saved things' thingName values so the test can compare what the
 * server stored in server.returns.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReturnDetail2ActivityTest extends AppTestCase {

    private ReturnDetail2Activity open(String mobile, int userProductOrderId) {
        // The routeKey is built from the order id, so 3 gives "route::1000_3" to match the
        // server's data.
        ReturnDetail2Activity screen = start(ReturnDetail2Activity.class, new Intent(app, ReturnDetail2Activity.class)
                .putExtra("mobile", mobile).putExtra("userProductOrderId", userProductOrderId)
                .putExtra("routeKey", "route::1000_" + userProductOrderId));
        RecyclerView items = screen.findViewById(R.id.recyclerview);
        // Waiting for exactly three rows means every order opened here must have three items.
        assertTrue(settle(() -> items.getChildCount() == 3));
        return screen;
    }

    private static void tick(ReturnDetail2Activity screen, int... rows) {
        RecyclerView items = screen.findViewById(R.id.recyclerview);
        // getChildAt counts the rows on screen, so the rows ticked must be laid out.
        for (int row : rows) items.getChildAt(row).findViewById(R.id.checkbox).performClick();
    }

    private static String names(JsonArray things) {
        StringBuilder out = new StringBuilder();
        // Names are joined by single spaces and trim drops the last one, so an empty array gives
        // "".
        for (int i = 0; i < things.size(); i++) out.append(things.get(i).getAsJsonObject().get("thingName").getAsString()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void confirmsTickedItemsWithRemark() throws Exception {
        login();
        ReturnDetail2Activity screen = open("13900000007", 3);
        String shown = texts(screen.findViewById(R.id.nested_scrollview));
        assertTrue(shown, shown.contains("王晓明") && shown.contains("UPO202405070003")
                && shown.contains("B:B0315200307") && shown.contains("充电器") && shown.contains("转接线"));

        // The third row is left unticked and a remark is given, so confirming shows the warning
        // popup, and its sure button sends the return.
        tick(screen, 0, 1);
        ((EditText) screen.findViewById(R.id.edit_remark)).setText("转接线丢失");
        screen.findViewById(R.id.go_scan_return).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(popup.getContentView()).contains("有物品未勾选归还"));
        popup.getContentView().findViewById(R.id.sure).performClick();

        assertTrue(settle(screen::isFinishing));
        JsonObject saved = server.returns.get(0);
        // The ticked rows 0 and 1 are saved under noReturnThing, and the unticked third row under
        // returnThing, together with the remark and routeKey.
        assertEquals("电池 充电器", names(saved.getAsJsonArray("noReturnThing")));
        assertEquals("转接线", names(saved.getAsJsonArray("returnThing")));
        assertEquals("转接线丢失", saved.get("remark").getAsString());
        assertEquals("route::1000_3", saved.get("routeKey").getAsString());
    }

    /** Unticked items need a remark before the confirm popup; all ticked goes straight through. */
    @Test
    public void remarkNeededOnlyForUntickedItems() throws Exception {
        login();
        ReturnDetail2Activity screen = open("13900000008", 4);
        // With a row unticked and no remark, no popup opens and focus moves to the remark field.
        tick(screen, 1);
        screen.findViewById(R.id.go_scan_return).performClick();
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(screen.findViewById(R.id.edit_remark).hasFocus());

        // Rows 0 and 2 complete the set, so with all three ticked the return is sent without a
        // popup.
        tick(screen, 0, 2);
        screen.findViewById(R.id.go_scan_return).performClick();
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(settle(screen::isFinishing));
        JsonObject saved = server.returns.get(0);
        assertEquals("车辆 电池 充电器", names(saved.getAsJsonArray("noReturnThing")));
        assertEquals("", names(saved.getAsJsonArray("returnThing")));
        assertEquals("0", saved.get("totalFine").getAsString());
    }

    /** Confirm before the items are known, or after the lookup failed, does nothing. */
    @Test
    public void confirmWithoutItemsDoesNothing() throws Exception {
        login();
        // Mobile 13900000009 has no return order, so the lookup fails with a toast.
        ReturnDetail2Activity screen = start(ReturnDetail2Activity.class, new Intent(app, ReturnDetail2Activity.class)
                .putExtra("mobile", "13900000009").putExtra("userProductOrderId", 3).putExtra("routeKey", "route::1000_3"));
        // This first click comes before the lookup answers, and the second comes after it failed;
        // neither opens a popup or saves a return.
        screen.findViewById(R.id.go_scan_return).performClick();
        assertTrue(settle(() -> "未找到该用户的归还订单".equals(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.go_scan_return).performClick();
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(server.returns.isEmpty());
    }
}

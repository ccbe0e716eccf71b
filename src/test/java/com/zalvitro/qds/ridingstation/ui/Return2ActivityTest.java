/*
 * Tests the return-records screen, which lists this station's returns, filters them by part of a
 * mobile number and loads them in pages. Its scan button opens QRCode2Activity with scanType 6 for
 * a user's QR code. Records reach the server either through the siteConfirmReturn endpoint with
 * post or directly into server.returns with record. A valid user QR code opens
 * ReturnDetail2Activity with the code's mobile, userProductOrderId and routeKey passed on as
 * extras.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Return2ActivityTest extends AppTestCase {

    @Test
    public void listsReturnsByMobileAndScansUserQr() throws Exception {
        String token = loginRegistered();
        // Id lists are comma-separated with a trailing comma, and an empty string gives no ids;
        // the two confirmations make the two rows the list expects.
        post("site/order/v3.3/authSApi/siteConfirmReturn", token, "usageOrderRecordIds", "31,32,33,",
                "noUsageOrderRecordIds", "", "routeKey", "route::1000_3");
        post("site/order/v3.3/authSApi/siteConfirmReturn", token, "usageOrderRecordIds", "41,",
                "noUsageOrderRecordIds", "42,43,", "routeKey", "route::1000_4", "remark", "电池丢失");
        Return2Activity screen = start(Return2Activity.class, null);
        RecyclerView list = screen.findViewById(R.id.give_out_list);
        assertTrue(settle(() -> list.getChildCount() == 2));

        ((EditText) screen.findViewById(R.id.edit_mobile_code)).setText("0008");
        assertTrue(settle(() -> list.getChildCount() == 1));
        String row = texts(list);
        assertTrue(row, row.contains("李红") && row.contains("13900000008") && row.contains("(电池丢失)"));
        // The order and layout of the unreturned items (name, then count in groups) are checked
        // exactly, up to the deposit deduction line.
        assertTrue(row, row.contains("未还物品：\n电池\n(1组)\n充电器\n(1组)\n扣除押金："));

        screen.findViewById(R.id.go_scan_return).performClick();
        Intent scanner = nextStarted();
        assertEquals(QRCode2Activity.class.getName(), scanner.getComponent().getClassName());
        // A default of 0 makes a missing extra fail.
        assertEquals(6, scanner.getIntExtra("scanType", 0));

        // The three JSON fields must come through unchanged as the detail screen's extras.
        scan(start(QRCode2Activity.class, scanner),
                "{\"mobile\":\"13900000007\",\"userProductOrderId\":3,\"routeKey\":\"route::1000_3\"}");
        Intent detail = nextStarted();
        assertEquals(ReturnDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13900000007", detail.getStringExtra("mobile"));
        assertEquals(3, detail.getIntExtra("userProductOrderId", 0));
        assertEquals("route::1000_3", detail.getStringExtra("routeKey"));
    }

    /** A user QR needs mobile, userProductOrderId and routeKey, mobile and routeKey not empty. */
    @Test
    public void userQrWithoutItsFieldsShowsErrorPopup() throws Exception {
        login();
        QRCode2Activity scanner = start(QRCode2Activity.class,
                new Intent(app, QRCode2Activity.class).putExtra("scanType", 6));
        // Cleared so that a null next activity below can only mean that the scan started nothing.
        shadowOf(app).clearNextStartedActivities();
        // In order: routeKey missing, mobile empty, routeKey empty, and text that is not JSON at
        // all.
        String[] invalid = {
                "{\"mobile\":\"13900000007\",\"userProductOrderId\":3}",
                "{\"mobile\":\"\",\"userProductOrderId\":3,\"routeKey\":\"route::1000_3\"}",
                "{\"mobile\":\"13900000007\",\"userProductOrderId\":3,\"routeKey\":\"\"}",
                "mobile:13900000007 userProductOrderId:3 routeKey:route::1000_3"};
        for (String text : invalid) {
            scan(scanner, text);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(text, popup != null && popup.isShowing());
            assertTrue(texts(popup.getContentView()).contains("二维码错误"));
            assertNull(shadowOf(app).getNextStartedActivity());
            // Closing the popup matters: if the next scan showed no popup, the latest one would be
            // this closed one and the isShowing check would fail.
            popup.getContentView().findViewById(R.id.sure).performClick();
            assertFalse(popup.isShowing());
        }
    }

    /** A return record of this station as the server keeps it; things are JSON arrays. */
    private void record(String mobile, String noReturnThing, String returnThing) {
        // The mobile is placed inside quotes, while the two thing arguments are inserted raw, so
        // callers pass JSON array text; siteMobile ties the record to the logged-in station.
        server.returns.add(JsonParser.parseString("{\"type\":1,\"name\":\"周强\",\"mobile\":\"" + mobile
                + "\",\"noReturnThing\":" + noReturnThing + ",\"returnThing\":" + returnThing
                + ",\"totalFine\":\"0\",\"remark\":\"\",\"siteMobile\":\"" + MOBILE + "\"}").getAsJsonObject());
    }

    /** An item in both lists is expected with both its counts. */
    @Test
    public void expectedItemsAddUpTheirCounts() throws Exception {
        loginRegistered();
        record("13900000009", "[{\"thingName\":\"电池\",\"thingCount\":\"1\"}]",
                "[{\"thingName\":\"电池\",\"thingCount\":\"2\"}]");
        RecyclerView list = start(Return2Activity.class, null).findViewById(R.id.give_out_list);
        assertTrue(settle(() -> list.getChildCount() == 1));
        // The expected count is 1 + 2 = 3 groups, and the unreturned line shows 2, the count given
        // under returnThing.
        assertTrue(texts(list), texts(list).contains("应还物品：\n电池\n(3组)\n未还物品：\n电池\n(2组)\n"));
    }

    /** Quick filter edits, a scroll meanwhile, then load-more: each row once, pages kept. */
    @Test
    public void filterEditsAndLoadMoreKeepEachRowOnce() throws Exception {
        loginRegistered();
        // Twenty-five records with mobiles 13900001010 to 13900001034, five more than a page.
        for (int i = 0; i < 25; i++) record("139000010" + (10 + i), "[]", "[]");
        Return2Activity screen = start(Return2Activity.class, null);
        RecyclerView list = screen.findViewById(R.id.give_out_list);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));

        EditText mobile = screen.findViewById(R.id.edit_mobile_code);
        // Both quick edits match every record, so overlapping answers could list rows twice if
        // they were added instead of replacing.
        mobile.setText("1");
        mobile.setText("13");
        list.scrollBy(0, 3000);
        // Waits until OkGo's shared OkHttp client has no running call, because the count could
        // read 20 before a late answer landed.
        assertTrue(settle(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        assertEquals(20, list.getAdapter().getItemCount());

        Gestures.pull(screen.findViewById(R.id.re_refresh), false);
        // Loading more brings the remaining 5 records, for 25 rows.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 25));
    }
}

/*
 * Tests the single-battery return screen opened with a codeNo and returnType 1. It looks up who
 * holds the battery, shows that user and the battery code, and confirms the return on the server.
 * A code no order holds leaves the confirm button doing nothing.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReturnDetailActivityTest extends AppTestCase {

    @Test
    public void showsHolderAndConfirmsReturn() throws Exception {
        login();
        ReturnDetailActivity screen = start(ReturnDetailActivity.class, new Intent(app, ReturnDetailActivity.class)
                .putExtra("codeNo", "B:B0315200304 G:860000000000004").putExtra("returnType", 1));
        TextView user = screen.findViewById(R.id.user_name);
        assertTrue(settle(() -> user.getText().toString().equals("用户：13900000004")));
        assertEquals("电池码：B0315200304", ((TextView) screen.findViewById(R.id.user_phone)).getText().toString());

        screen.findViewById(R.id.sure_return).performClick();
        assertTrue(settle(screen::isFinishing));
        // Only order 104, this battery's order, is checked, and it must have state 2 after the
        // confirmation.
        for (JsonObject order : server.orders) {
            if (order.get("orderId").getAsInt() == 104) assertEquals(2, order.get("state").getAsInt());
        }
    }

    /** Confirm before the holder is known, or after the lookup failed, sends nothing. */
    @Test
    public void confirmWithoutHolderDoesNothing() throws Exception {
        login();
        ReturnDetailActivity screen = start(ReturnDetailActivity.class, new Intent(app, ReturnDetailActivity.class)
                .putExtra("codeNo", "B:B0315209999 G:860000000009999").putExtra("returnType", 1));
        // The click before the lookup answers and the one after it failed must both leave the
        // screen open.
        screen.findViewById(R.id.sure_return).performClick();
        assertTrue(settle(() -> "未找到该电池的租借订单".equals(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.sure_return).performClick();
        assertFalse(screen.isFinishing());
    }
}

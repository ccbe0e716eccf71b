/*
 * Tests the settings screen. It shows the station contact loaded from the server, opens a sheet
 * whose phone number starts the dialer, and logs out. Logging out clears local login, removes the
 * token on the server, opens LoginActivity and finishes the screen. find searches a view tree for
 * a view by its exact text.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void showsContactDialsAndLogsOut() throws Exception {
        String token = loginRegistered();
        SettingActivity screen = start(SettingActivity.class, null);
        TextView contact = screen.findViewById(R.id.station_user_name);
        assertTrue(settle(() -> "张三".equals(contact.getText().toString())));
        assertEquals(MOBILE, ((TextView) screen.findViewById(R.id.station_phone)).getText().toString());

        screen.findViewById(R.id.linear_03).performClick();
        // linear_03 opens the contact sheet as a dialog, and the search runs from its window's
        // decor view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        find(sheet.getWindow().getDecorView(), "4000000000").performClick();
        Intent dial = nextStarted();
        // The dial action only fills in the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        screen.findViewById(R.id.login_out).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(CacheLoginUtil.isLogin());
        // The server no longer holds the token, so logging out reached the server and did more
        // than clear local state.
        assertFalse(server.tokens.containsKey(token));
    }

    /** The visible view that shows exactly this text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Tests the user commission screen: it lists two commission records from the server and shows
 * their total.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserMommissionActivityTest extends AppTestCase {

    @Test
    public void showsUserCommissionRecordsWithTotal() throws Exception {
        login();
        UserMommissionActivity screen = start(UserMommissionActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(settle(() -> list.getChildCount() == 2));
        // The total is 30 + 12.5 = 42.5, the sum of the two rows' amounts checked below.
        assertEquals("42.5", ((TextView) screen.findViewById(R.id.change_money)).getText().toString());
        String rows = texts(list);
        assertTrue(rows, rows.contains("张伟") && rows.contains("普通用户") && rows.contains("+30")
                && rows.contains("王晓明") && rows.contains("新用户开发(邀请码)") && rows.contains("+12.5"));
    }
}

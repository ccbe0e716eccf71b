/*
 * Logs in, opens the commission-change screen and checks that its list shows three rows and that
 * the change_money view reads 5.0. It also checks that the rows' text includes a battery code, a
 * time and a "+2" amount.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangeMommissionActivityTest extends AppTestCase {

    @Test
    public void showsSwapRecordsWithTotal() throws Exception {
        login();
        ChangeMommissionActivity screen = start(ChangeMommissionActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list is read only after settle reports three rows. Its boolean is asserted, so the
        // test fails if the rows never appear.
        assertTrue(settle(() -> list.getChildCount() == 3));
        assertEquals("5.0", ((TextView) screen.findViewById(R.id.change_money)).getText().toString());
        String rows = texts(list);
        // Passing rows as the assertion message puts all the row text into the failure report.
        assertTrue(rows, rows.contains("B0315200306") && rows.contains("2024-05-04 12:05") && rows.contains("+2"));
    }
}

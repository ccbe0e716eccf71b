package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BatteryManageActivityTest extends AppTestCase {

    @Test
    public void listsBatteriesByStatePagedAndOffersAddWhenEmpty() throws Exception {
        String token = loginRegistered();
        BatteryManageActivity screen = start(BatteryManageActivity.class, null);
        View add = screen.findViewById(R.id.add_button);
        assertTrue(settle(() -> add.getVisibility() == View.VISIBLE));
        add.performClick();
        Intent next = nextStarted();
        assertEquals(AddBatteryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AddBatteryActivity", next.getStringExtra("AddBatteryActivity"));

        for (int i = 1; i <= 23; i++) post("site/battery/v1/authSApi/add", token, "batteryNo", "B" + (100 + i));
        List<JsonObject> batteries = server.stations.get(MOBILE).batteries;
        batteries.get(21).addProperty("state", 1);
        batteries.get(22).addProperty("state", 3);
        BatteryManageActivity again = start(BatteryManageActivity.class, null);
        View tabs = again.findViewById(R.id.radioButton);
        assertTrue(settle(() -> texts(tabs).equals("待租出(21)\n已租出(1)\n机柜中(0)\n故障(1)\n")));
        RecyclerView list = again.findViewById(R.id.wait_out_list);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 20));
        Gestures.pull(again.findViewById(R.id.re_refresh), false);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 21));

        again.findViewById(R.id.tv_break_down).performClick();
        View content = again.findViewById(R.id.content);
        assertTrue(settle(() -> texts(content).contains("电池码:B123")));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.wait_out_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.rigth).getVisibility());
    }
}

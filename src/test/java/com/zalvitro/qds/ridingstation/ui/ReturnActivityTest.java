package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReturnActivityTest extends AppTestCase {

    @Test
    public void tabsListLentOutVehiclesAndBatteries() throws Exception {
        login();
        ReturnActivity screen = start(ReturnActivity.class, null);
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 1));
        String vehicles = texts(screen.findViewById(R.id.return_list));
        assertTrue(vehicles, vehicles.contains("用户：13900000005") && vehicles.contains("车牌号：苏A10005"));

        screen.findViewById(R.id.tv_battery).performClick();
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.return_list)).getChildCount() == 2));
        RecyclerView batteries = screen.findViewById(R.id.return_list);
        String rows = texts(batteries);
        assertTrue(rows, rows.contains("用户：13900000004") && rows.contains("用户：13900000006"));

        batteries.getChildAt(1).findViewById(R.id.go_to_giveout).performClick();
        Intent detail = nextStarted();
        assertEquals(GiveOutBatteryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("归还管理", detail.getStringExtra("centerTitle"));
        assertEquals("13900000006",
                ((BatteryStateBean.ModuleBean) detail.getSerializableExtra("BatteryStateBean")).getUserMobile());
    }
}

/*
 * Tests the cabinet-binding path of QRCode2Activity when it is opened with scanType 5. The first
 * test reaches the scanner from the "mine" page of MainActivity, and the second starts the scanner
 * directly. Each test logs in, feeds codes with scan and waits with settle for asynchronous work.
 * It then checks the cabinet number stored on the server's station record and the latest toast.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.view.View;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stationserver.StationServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QRCode2Activity with scanType 5: binding a cabinet by its scanned code. */
public class QRCode2ActivityCabinetTest extends AppTestCase {

    @Test
    public void unboundMineOpensScannerAndCabinetCodeBinds() throws Exception {
        loginRegistered();
        MainActivity main = start(MainActivity.class, null);
        // Index 1 is taken to be the "mine" page's fragment, so this depends on the order in which
        // MainActivity adds its fragments.
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(settle(() -> texts(mine).contains("未绑定\n")));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        mine.findViewById(R.id.bind_box_id).performClick();
        Intent next = nextStarted();
        assertEquals(QRCode2Activity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(5, next.getIntExtra("scanType", -1));

        QRCode2Activity scanner = start(QRCode2Activity.class, next);
        // Sixteen digits starting with "08" pass the local format check, and the server knows this
        // cabinet.
        scan(scanner, "0810000000000001");
        // The screen finishing is the sign that the bind answer arrived.
        assertTrue(settle(scanner::isFinishing));
        assertEquals("0810000000000001", server.stations.get(MOBILE).cabinetBoxNo);
        assertEquals("绑定成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCabinetCodesShowTheirErrorAndScanningGoesOn() throws Exception {
        loginRegistered();
        StationServer.Station station = server.stations.get(MOBILE);
        QRCode2Activity scanner = start(QRCode2Activity.class,
                new Intent(app, QRCode2Activity.class).putExtra("scanType", 5));
        // One digit too many, a letter, not starting with "08": each refused on the spot.
        for (String code : new String[]{"08100000000000011", "08100000000A0001", "1810000000000001"}) {
            // Reset so the check below sees only this scan's toast and not the one left by the
            // previous code.
            ShadowToast.reset();
            scan(scanner, code);
            assertEquals(code, "机柜编号不合法~", ShadowToast.getTextOfLatestToast());
            // The scanner stays open after a local refusal, so the next code can be scanned.
            assertFalse(code, scanner.isFinishing());
        }
        // No malformed code got as far as binding anything.
        assertNull(station.cabinetBoxNo);

        // A well-formed code that the server doesn't know: its refusal is shown and the screen closes.
        scan(scanner, "0899999999999999");
        // Unlike the malformed codes, this one reaches the server, and the server's error message
        // becomes the toast.
        assertTrue(settle(scanner::isFinishing));
        assertEquals("机柜编号不存在", ShadowToast.getTextOfLatestToast());
        assertNull(station.cabinetBoxNo);
    }
}

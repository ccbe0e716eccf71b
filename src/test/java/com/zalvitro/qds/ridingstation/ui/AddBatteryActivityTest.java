package com.zalvitro.qds.ridingstation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddBatteryActivityTest extends AppTestCase {

    /**
     * The extra's value chooses the mode: "AddBatteryActivity" adds batteries, "AddMobileActivity"
     * adds vehicles.
     */
    private AddBatteryActivity open(String mode) {
        return start(AddBatteryActivity.class, new Intent(app, AddBatteryActivity.class).putExtra("AddBatteryActivity", mode));
    }

    /** Taps the scan button, shows the code to the scanning screen it opens, and hands its result back. */
    private QRCode2Activity scanInto(AddBatteryActivity screen, String code) throws Exception {
        screen.findViewById(R.id.scan_battery).performClick();
        // The scanner is started for a result; its intent is used both to start it and to route
        // the result back to the screen.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        QRCode2Activity scanner = start(QRCode2Activity.class, request);
        scan(scanner, code);
        // Only a scanner that accepted the code finishes, so a refused code leaves the screen with
        // no result.
        if (scanner.isFinishing()) {
            shadowOf(screen).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        return scanner;
    }

    /** Taps 确定 and waits for the screen to close or to show a message. */
    private void confirm(Activity screen) {
        // Clearing the last toast stops a toast from an earlier step from ending the wait at once.
        ShadowToast.reset();
        screen.findViewById(R.id.rigth).performClick();
        settle(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * The vehicle added most recently, since the server appends each new one at the end.
     */
    private JsonObject lastVehicle() {
        java.util.List<JsonObject> vehicles = server.stations.get(MOBILE).vehicles;
        return vehicles.get(vehicles.size() - 1);
    }

    @Test
    public void addsAScannedBatteryByItsCode() throws Exception {
        loginRegistered();
        AddBatteryActivity screen = open("AddBatteryActivity");
        // The field shows the whole scanned text, yet the server stores only the B part,
        // QDSBA0001, without the G part.
        scanInto(screen, "B:QDSBA0001 G:860001");
        assertEquals("B:QDSBA0001 G:860001", ((EditText) screen.findViewById(R.id.edit_battery_number)).getText().toString());
        confirm(screen);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("QDSBA0001", server.stations.get(MOBILE).batteries.get(0).get("batteryNo").getAsString());
    }

    @Test
    public void batteryScanTakesOnlyBatteryCodes() throws Exception {
        loginRegistered();
        // Both forms are accepted: a B code with a G part and a B code alone, each returned whole
        // under RESULT_CODE.
        for (String code : new String[]{"B:0315200401 G:860001", "B:QDSBA0002"}) {
            QRCode2Activity scanner = scanInto(open("AddBatteryActivity"), code);
            assertEquals(code, Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            assertEquals(code, shadowOf(scanner).getResultIntent().getStringExtra("RESULT_CODE"));
        }
        // Read (the phone vibrates) but not taken: the screen stays.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // A numeric B code alone and a C code are read but refused.
        for (String code : new String[]{"B:0315200402", "C:F300 G:860001"}) {
            ShadowVibrator.reset();
            QRCode2Activity scanner = scanInto(open("AddBatteryActivity"), code);
            // Every read vibrates for 200 ms, whether or not the code is taken.
            assertEquals(code, 200, shadowOf(vibrator).getMilliseconds());
            assertFalse(code, scanner.isFinishing());
            assertNull(shadowOf(scanner).getResultIntent());
        }
    }

    @Test
    public void vehicleCodeSplitsIntoFrameAndVersion() throws Exception {
        loginRegistered();
        AddBatteryActivity screen = open("AddMobileActivity");
        // Confirming with an empty field only toasts and stores nothing.
        confirm(screen);
        assertEquals("请扫描或输入车架号！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.stations.get(MOBILE).vehicles.isEmpty());

        // "C:F201 V:3.3" splits into vehicleNo F201 and version 3.3.
        scanInto(screen, "C:F201 V:3.3");
        confirm(screen);
        assertEquals("F201", lastVehicle().get("vehicleNo").getAsString());
        assertEquals("3.3", lastVehicle().get("version").getAsString());

        // A code without the "C:... V:..." form is sent whole, with no version.
        for (String code : new String[]{"F202", "C:F203"}) {
            // Typed straight into the field, so the scanner plays no part.
            screen = open("AddMobileActivity");
            ((EditText) screen.findViewById(R.id.edit_battery_number)).setText(code);
            confirm(screen);
            assertEquals(code, lastVehicle().get("vehicleNo").getAsString());
            assertEquals("", lastVehicle().get("version").getAsString());
        }
    }

    /** A code that is no battery code is refused with its message, and the next scan is read. */
    @Test
    public void wrongBatteryCodeShowsErrorAndScanningGoesOn() throws Exception {
        loginRegistered();
        // The refusal shows as a toast while the scanner stays open.
        QRCode2Activity scanner = scanInto(open("AddBatteryActivity"), "C:F300 G:860001");
        assertEquals("电池码不合法~", ShadowToast.getTextOfLatestToast());
        // A second scan on the same scanner is read and accepted, finishing it.
        scan(scanner, "B:QDSBA0002");
        assertTrue(scanner.isFinishing());
        assertEquals("B:QDSBA0002", shadowOf(scanner).getResultIntent().getStringExtra("RESULT_CODE"));
    }
}

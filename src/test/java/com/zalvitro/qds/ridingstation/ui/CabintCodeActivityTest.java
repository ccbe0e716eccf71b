package com.zalvitro.qds.ridingstation.ui;

import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CabintCodeActivityTest extends AppTestCase {

    @Test
    public void showsBoundCabinetAndUnbindsIt() throws Exception {
        String token = loginRegistered();
        post("site/info/v1/authSApi/boundCabinet", token, "cabinetBoxNo", "0810000000000002");
        CabintCodeActivity screen = start(CabintCodeActivity.class, null);
        TextView boxNo = screen.findViewById(R.id.cabintId);
        assertTrue(settle(() -> "0810000000000002".equals(boxNo.getText().toString())));
        assertEquals("30", ((TextView) screen.findViewById(R.id.box_number)).getText().toString());
        assertEquals("正常", ((TextView) screen.findViewById(R.id.cabint_status)).getText().toString());

        screen.findViewById(R.id.remove_binding).performClick();
        // The popup is already showing right after the click, so its confirm button is tapped
        // without waiting.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        assertTrue(settle(screen::isFinishing));
        // The binding is gone on the server side as well, not only on the screen.
        assertNull(server.stations.get(MOBILE).cabinetBoxNo);
    }
}

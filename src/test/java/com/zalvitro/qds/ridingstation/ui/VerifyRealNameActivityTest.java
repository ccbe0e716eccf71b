/*
 * Logs in as a registered user and opens the real-name verification screen with no extras. It
 * checks that the screen finishes after exactly one verification ticket reaches the server, and
 * that the server's refusal message is the last toast.
 */
package com.zalvitro.qds.ridingstation.ui;

import com.zalvitro.qds.ridingstation.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VerifyRealNameActivityTest extends AppTestCase {

    @Test
    public void asksTokenVerifiesThenChecksTheTicketAndCloses() throws Exception {
        loginRegistered();
        VerifyRealNameActivity screen = start(VerifyRealNameActivity.class, null);
        assertTrue(settle(screen::isFinishing));
        assertEquals(1, server.stations.get(MOBILE).verifyTickets.size());
        // The server stand-in refuses every known ticket with this message ("认证单号无效" for others).
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests that logging out from the user info screen opens LoginActivity, finishes the screen and
 * clears local login. It also checks that the token is removed from the server.
 */
package com.zalvitro.qds.ridingstation.ui;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserInfoActivityTest extends AppTestCase {

    @Test
    public void logsOut() throws Exception {
        String token = loginRegistered();
        UserInfoActivity screen = start(UserInfoActivity.class, null);
        screen.findViewById(R.id.login_out).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(CacheLoginUtil.isLogin());
        // The token is gone from the server's map, so the logout request was sent and accepted.
        assertFalse(server.tokens.containsKey(token));
    }
}

package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LaunchActivityTest extends AppTestCase {

    @Test
    public void registeredStationOpensMain() throws Exception {
        loginRegistered();
        start(LaunchActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void routesByStationStateAndExpiredLogin() throws Exception {
        login();
        start(LaunchActivity.class, null);
        assertEquals(CreateStationActivity.class.getName(), nextStarted().getComponent().getClassName());

        CacheLoginUtil.setToken("expired");
        start(LaunchActivity.class, null);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Tests where the launch screen sends the user, according to the station state held by the fake
 * server and whether the saved token still works. It also checks that an answer with no body
 * closes the launch with a server-error toast. launch starts the screen and returns the class name
 * of the activity it opened.
 */
package com.zalvitro.qds.ridingstation.ui;

import com.sun.net.httpserver.HttpServer;
import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchActivityTest extends AppTestCase {

    @Test
    public void registeredStationOpensMain() throws Exception {
        loginRegistered();
        start(LaunchActivity.class, null);
        // A registered station goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The screen that a launch opens. */
    private String launch() {
        start(LaunchActivity.class, null);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void routesByStationStateAndExpiredLogin() throws Exception {
        login();
        assertEquals(CreateStationActivity.class.getName(), launch());   // no station yet: no module

        loginRegistered();
        // State 0 leads back to login, 3 to the main screen, and 2 to the station form.
        server.stations.get(MOBILE).state = "0";
        assertEquals(LoginActivity.class.getName(), launch());
        server.stations.get(MOBILE).state = "3";
        assertEquals(MainActivity.class.getName(), launch());
        server.stations.get(MOBILE).state = "2";
        assertEquals(CreateStationActivity.class.getName(), launch());

        CacheLoginUtil.setToken("expired");   // the server answers "8003"
        assertEquals(LoginActivity.class.getName(), launch());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAnswerEndsTheLaunch() throws Exception {
        login();
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);   // a server in trouble: no body
            exchange.close();
        });
        empty.start();
        // The app's base URL now points at this server, so the launch's request gets the empty
        // answer.
        CacheLoginUtil.setEnvironment("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            LaunchActivity launch = start(LaunchActivity.class, null);
            // The launch has to close itself after the empty answer.
            assertTrue(settle(launch::isFinishing));
            assertEquals("服务器问题，请稍后再试~", ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) runs in finally, so the port is freed even when an assertion fails.
            empty.stop(0);
        }
    }
}

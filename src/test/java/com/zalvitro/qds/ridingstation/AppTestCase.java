package com.zalvitro.qds.ridingstation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.v4.content.FileProvider;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.simonlee.xcodescanner.core.OldCameraScanner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stationserver.StationServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared frame of the app's tests: the server stand-in on 127.0.0.1 with the data file that ships
 * beside it, the app's environment setting pointed at it, and the waiting that real HTTP needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String MOBILE = "13800000001";

    protected StationServer server;
    protected String baseUrl;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new StationServer(new File("stubs/stationserver/station-data.json"));
        baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
        CacheLoginUtil.setEnvironment(baseUrl);
        app = RuntimeEnvironment.getApplication();
        // Lets the scanning screen's beep (res/raw) load into Robolectric's MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // FileProvider keeps the storage root it first saw; each test has a new one.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        OkGo.getInstance().cancelAll();
        server.stop();
    }

    /** Runs the main looper, and lets background HTTP calls land, until the condition holds or about 5 s pass. */
    protected static boolean settle(BooleanSupplier until) {
        return settle(until, 100);
    }

    private static boolean settle(BooleanSupplier until, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (until.getAsBoolean()) {
                // The server may hold a request's effect before its answer reaches the app.
                pause(100);
                shadowOf(getMainLooper()).idle();
                return true;
            }
            pause(50);
        }
        return until.getAsBoolean();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets pending calls land when there is nothing specific to wait for. */
    protected static void settle() {
        settle(() -> false);
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Waits for the next activity that the app starts and returns its intent, or null. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The visible texts under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Posts a form to the server stand-in, as a rider's app or this station's earlier steps would. */
    protected JsonObject post(String path, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(baseUrl + path).post(form.build());
        if (token != null) request.header("stoken", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs MOBILE in through the server and caches phone and token, as LoginActivity does. */
    protected String login() throws Exception {
        String code = post("sms/v1/sendSmsCode", null, "mobile", MOBILE).get("module").getAsString();
        String token = post("user/v1/siteLogin", null, "mobile", MOBILE, "smsCode", code, "mobileImei", "test")
                .get("module").getAsString();
        CacheLoginUtil.setPhone(MOBILE);
        CacheLoginUtil.setToken(token);
        return token;
    }

    /** Logs in and registers the station, so that it runs (state "1"). */
    protected String loginRegistered() throws Exception {
        String token = login();
        post("site/info/v3/authSApi/registerSite", token, "userName", "张三", "cardNo", "320102199001011234",
                "siteName", "新街口车点", "address", "南京市玄武区", "addressInfo", "中山路1号",
                "longitude", "118.78", "latitude", "32.04", "imageName", "shop.jpg");
        return token;
    }

    /**
     * Plays the display's and the camera's part for a scanning screen: makes its TextureView
     * available (it never is under Robolectric), then feeds the camera one preview frame that
     * shows text as a QR code.
     */
    protected void scan(Activity activity, String text) throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        TextureView view = find(activity.getWindow().getDecorView(), TextureView.class);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // The camera that the scanner stand-in opened (Robolectric keeps only its id).
        java.lang.reflect.Field opened = OldCameraScanner.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(OldCameraScanner.getInstance());
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        settle(() -> false, 10);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

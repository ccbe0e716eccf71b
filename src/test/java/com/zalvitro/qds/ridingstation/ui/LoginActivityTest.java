/*
 * Tests the SMS-code login screen: sending a code, the enabled state of its two buttons as digits
 * are typed, and which screen follows a login. sendCode reads the code that the fake server
 * recorded for the mobile, so each login uses the code the app actually requested. inputChecks
 * shows that a short mobile posts nothing and that a wrong code or a malformed number gets a
 * toast.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    /** Sends a code to mobile from the screen and returns the code that the SMS brings. */
    private String sendCode(String mobile) {
        type(R.id.editText_mobile, mobile);
        assertTrue(view(R.id.send_msg).isEnabled());
        view(R.id.send_msg).performClick();
        // settle's result is not asserted. If no code arrives, the null returned makes the later
        // login fail.
        settle(() -> server.smsCodes.containsKey(mobile));
        return server.smsCodes.get(mobile);
    }

    @Test
    public void logsInBySmsCodeAndOpensStationForm() {
        screen = start(LoginActivity.class, null);
        String code = sendCode(MOBILE);
        // After sending, the button shows a countdown of 已发送 plus seconds and stays disabled.
        assertTrue(((TextView) view(R.id.send_msg)).getText().toString().matches("已发送\\d+s"));
        assertFalse(view(R.id.send_msg).isEnabled());

        type(R.id.editText_password, code);
        view(R.id.tv_login).performClick();
        // A fresh mobile has no station, so login opens the station form.
        assertEquals(CreateStationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MOBILE, CacheLoginUtil.getPhone());
        // The saved token must be one the server issued for this mobile.
        assertEquals(MOBILE, server.tokens.get(CacheLoginUtil.getToken()));
    }

    @Test
    public void registeredStationOpensMainAfterLogin() throws Exception {
        loginRegistered();
        // loginRegistered leaves the user logged in. Logging out first makes the login screen do
        // the work.
        CacheLoginUtil.loginOut();
        screen = start(LoginActivity.class, null);
        type(R.id.editText_password, sendCode(MOBILE));
        view(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inputChecks() {
        screen = start(LoginActivity.class, null);
        // The code button turns on only for 11 digits.
        type(R.id.editText_mobile, "1380000000");
        assertFalse(view(R.id.send_msg).isEnabled());
        assertEquals("发送验证码", ((TextView) view(R.id.send_msg)).getText().toString());
        type(R.id.editText_mobile, MOBILE);
        assertTrue(view(R.id.send_msg).isEnabled());
        // The label changes from 发送验证码 to 验证码 once the number has eleven digits.
        assertEquals("验证码", ((TextView) view(R.id.send_msg)).getText().toString());

        // The login button turns on only for a 6-digit code.
        type(R.id.editText_password, "12345");
        assertFalse(view(R.id.tv_login).isEnabled());
        type(R.id.editText_password, "123456");
        assertTrue(view(R.id.tv_login).isEnabled());

        // With a short mobile the login posts nothing; a wrong code shows the server's message.
        type(R.id.editText_mobile, "1380000000");
        // With the short mobile this click posts nothing, which the single toast counted below
        // shows.
        view(R.id.tv_login).performClick();
        type(R.id.editText_mobile, MOBILE);
        view(R.id.tv_login).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // There is exactly one toast, so the short-mobile click raised none.
        assertEquals(1, ShadowToast.shownToastCount());
        // A wrong code opens no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Eleven digits but starting with 2: the button is enabled, and the send is answered with
        // the format error.
        type(R.id.editText_mobile, "23800000001");
        view(R.id.send_msg).performClick();
        // Waits for the second toast, the one this send causes.
        settle(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }
}

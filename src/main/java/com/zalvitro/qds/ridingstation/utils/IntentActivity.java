package com.zalvitro.qds.ridingstation.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.ui.LoginActivity;

/**
 * Shared handling of a failed reply. Callers pass the HTTP code and the server's message; a
 * result code "8003" in the body is handled by the callers themselves.
 */
public class IntentActivity {

    public static void ErrorDeal(Activity activity, int httpCode, String message) {
        ToastViewUtil.showErrorMsg(activity, message);
        // 401/403: the login is no longer valid (see JsonConvert), so it is cleared and the user
        // logs in again.
        if (httpCode == 401 || httpCode == 403) {
            CacheLoginUtil.loginOut();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}

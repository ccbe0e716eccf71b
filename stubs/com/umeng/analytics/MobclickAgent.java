package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): records nothing; a call that
 * is given a context keeps the application context in UMSLEnvelopeBuild.mContext.
 */
public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
        UMSLEnvelopeBuild.mContext = context.getApplicationContext();
    }

    public static void onPause(Context context) {
        UMSLEnvelopeBuild.mContext = context.getApplicationContext();
    }
}

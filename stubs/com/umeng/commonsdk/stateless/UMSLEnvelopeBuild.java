package com.umeng.commonsdk.stateless;

import android.content.Context;

/**
 * Stand-in for Umeng's UMSLEnvelopeBuild (com.umeng.commonsdk.stateless): only mContext, the
 * application context, set by any MobclickAgent call that is given a context.
 */
public class UMSLEnvelopeBuild {

    public static Context mContext;
}

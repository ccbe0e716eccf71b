package com.zalvitro.qds.ridingstation.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvitro.qds.ridingstation.MyApplication;

/**
 * String values kept in the application's SharedPreferences. A missing key reads as "".
 */
public class CacheUtil {

    private static final CacheUtil cacheUtil = new CacheUtil();

    public static CacheUtil getCacheUtil() {
        return cacheUtil;
    }

    /**
     * Looked up on each call rather than kept, so it always belongs to the current application.
     */
    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public void cache(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void removeCache(String key) {
        preferences().edit().remove(key).apply();
    }
}

/*
 * Static wrapper over the CacheUtil singleton that stores login-related strings under the fixed
 * keys "phone", "username", "token" and "environment". Login state depends only on whether the
 * cached token is non-empty. loginOut removes the token, phone and username but keeps environment.
 */
package com.zalvitro.qds.ridingstation.cache;

import com.zalvitro.qds.ridingstation.utils.StringUtils;

public class CacheLoginUtil {

    public static final int SOOLIFE_LOGIN = 0;

    public static void setPhone(String phone) {
        CacheUtil.getCacheUtil().cache("phone", phone);
    }

    public static String getPhone() {
        return CacheUtil.getCacheUtil().getString("phone");
    }

    /**
     * The parameter is named phone, but the value is stored under "username" and read back by
     * getUserName.
     */
    public static void setUserName(String phone) {
        CacheUtil.getCacheUtil().cache("username", phone);
    }

    public static String getUserName() {
        return CacheUtil.getCacheUtil().getString("username");
    }

    public static void setToken(String token) {
        CacheUtil.getCacheUtil().cache("token", token);
    }

    public static String getToken() {
        return CacheUtil.getCacheUtil().getString("token");
    }

    /**
     * True for any non-empty cached token; no expiry is checked, so a stale token still reads as
     * logged in until loginOut removes it.
     */
    public static boolean isLogin() {
        String token = CacheUtil.getCacheUtil().getString("token");
        return StringUtils.isNotEmpty(token);

    }

    public static void setEnvironment(String environment) {
        CacheUtil.getCacheUtil().cache("environment", environment);
    }
    public static String getEnvironment() {
        return CacheUtil.getCacheUtil().getString("environment");
    }

    public static void loginOut(){
        CacheUtil.getCacheUtil().removeCache("token");
        CacheUtil.getCacheUtil().removeCache("phone");
        CacheUtil.getCacheUtil().removeCache("username");
    }


}

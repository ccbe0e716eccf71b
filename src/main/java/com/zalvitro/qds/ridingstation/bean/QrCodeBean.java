/*
 * Holds a route key, a mobile number and an order id, with plain accessors and no logic.
 */
package com.zalvitro.qds.ridingstation.bean;

public class QrCodeBean {

    /**
     * routeKey : route::1000_3
     * userProductOrderId : 3
     */

    private String routeKey;
    /**
     * The sample above has no mobile key, so data shaped like that sample leaves this null.
     */
    private String mobile;
    /**
     * An int, so a missing id reads as 0.
     */
    private int    userProductOrderId;

    public String getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserProductOrderId() {
        return userProductOrderId;
    }

    public void setUserProductOrderId(int userProductOrderId) {
        this.userProductOrderId = userProductOrderId;
    }
}

package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

/**
 * Gson model of one page of the battery list (batteryList), for any battery state.
 */
public class BatterListBean {

    /**
     * errorMessage : ?
     * module : [{"batteryNo":"B0315200301","createTime":"2018-06-23"}]
     * resultCode : 200
     * success : true
     */

    private String           errorMessage;
    /**
     * Null when the response carries no module; an empty page is an empty list.
     */
    private List<ModuleBean> module;
    private String           resultCode;
    private boolean          success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One battery of the site.
     */
    public static class ModuleBean {
        /**
         * batteryNo : B0315200301
         * createTime : 2018-06-23
         */

        /**
         * The battery code.
         */
        private String batteryNo;
        /**
         * The stock-in date, shown as sent.
         */
        private String createTime;

        public String getBatteryNo() {
            return batteryNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

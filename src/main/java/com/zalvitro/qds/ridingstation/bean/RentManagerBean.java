package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

/**
 * Gson model of one page of rent records (getRentManageList), batteries or vehicles by type.
 */
public class RentManagerBean {

    /**
     * errorMessage : ?
     * module : [{"mobile":"13800000000","goodsNo":"B0315200301","startDate":"2018-06-23","endDate":"2018-09-23"}]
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
     * One rent record. Dates are shown as sent.
     */
    public static class ModuleBean {
        /**
         * mobile : 13800000000
         * goodsNo : B0315200301
         * startDate : 2018-06-23
         * endDate : 2018-09-23
         */

        /**
         * The renter's mobile.
         */
        private String mobile;
        /**
         * The battery code or the plate number, by the list's type.
         */
        private String goodsNo;
        private String startDate;
        private String endDate;

        public String getMobile() {
            return mobile;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}

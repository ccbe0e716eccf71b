package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

/**
 * Gson model of one page of the vehicle list (vehicleList), for any vehicle state.
 */
public class EMobileListBean {

    /**
     * errorMessage : ?
     * module : [{"baseId":7,"vehicleNo":"V2018060001","plateNo":"苏A12345","createTime":"2018-06-23"}]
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
     * One vehicle of the site.
     */
    public static class ModuleBean {
        /**
         * baseId : 7
         * vehicleNo : V2018060001
         * plateNo : 苏A12345
         * createTime : 2018-06-23
         */

        /**
         * The vehicle's id, sent back as baseId when a plate number is bound.
         */
        private int    baseId;
        /**
         * The frame number.
         */
        private String vehicleNo;
        /**
         * Null until a plate number is bound.
         */
        private String plateNo;
        /**
         * The stock-in date, shown as sent.
         */
        private String createTime;

        public int getBaseId() {
            return baseId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

package com.zalvitro.qds.ridingstation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of rent orders (getRentBatteryList): a battery or a vehicle lent to a
 * user, waiting to be given out or out on loan.
 */
public class BatteryStateBean {

    /**
     * errorMessage : ?
     * module : [{"orderId":12,"userMobile":"13800000000","vehicleNo":"","plateNo":"","batteryNo":"B0315200301","depositAmount":"500","depositBatteryAmount":"500","depositVehicleAmount":"0","fee":"100","productNum":3,"totalFee":"300","startDate":"2018-06-23","endDate":"2018-09-23"}]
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
     * One order. Serializable because a row is handed to the detail screens as the
     * "BatteryStateBean" extra; every field is a String or an int, so it serializes as it is.
     */
    public static class ModuleBean implements Serializable {
        /**
         * orderId : 12
         * userMobile : 13800000000
         * vehicleNo :
         * plateNo :
         * batteryNo : B0315200301
         * depositAmount : 500
         * depositBatteryAmount : 500
         * depositVehicleAmount : 0
         * fee : 100
         * productNum : 3
         * totalFee : 300
         * startDate : 2018-06-23
         * endDate : 2018-09-23
         */

        /**
         * Sent back as orderId by rentOrReturn.
         */
        private int    orderId;
        private String userMobile;
        /**
         * Empty or absent for a battery rental; the lists tell the two kinds apart by it.
         */
        private String vehicleNo;
        private String plateNo;
        private String batteryNo;
        /**
         * Amounts are text, shown as sent.
         */
        private String depositAmount;
        private String depositBatteryAmount;
        private String depositVehicleAmount;
        /**
         * The monthly rent.
         */
        private String fee;
        /**
         * The rent period in months.
         */
        private int    productNum;
        private String totalFee;
        private String startDate;
        private String endDate;

        public int getOrderId() {
            return orderId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getBatteryNo() {
            return batteryNo;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getDepositBatteryAmount() {
            return depositBatteryAmount;
        }

        public String getDepositVehicleAmount() {
            return depositVehicleAmount;
        }

        public String getFee() {
            return fee;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}

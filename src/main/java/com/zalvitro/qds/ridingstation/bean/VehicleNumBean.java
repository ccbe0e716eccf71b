package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the vehicle count response, one count per tab of the vehicle screen.
 */
public class VehicleNumBean {

    /**
     * errorMessage : ?
     * module : {"vehicleWaitApplyNum":1,"vehicleWaitNum":2,"vehicleRentNum":0,"vehicleTroubleNum":0}
     * resultCode : 200
     * success : true
     */

    private String     errorMessage;
    /**
     * Null when the response carries no module, so check it before reading it.
     */
    private ModuleBean module;
    private String     resultCode;
    private boolean    success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ModuleBean getModule() {
        return module;
    }

    public void setModule(ModuleBean module) {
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

    public static class ModuleBean {
        /**
         * vehicleWaitApplyNum : 1
         * vehicleWaitNum : 2
         * vehicleRentNum : 0
         * vehicleTroubleNum : 0
         */

        /**
         * Vehicles waiting for a plate number.
         */
        private int vehicleWaitApplyNum;
        /**
         * Vehicles ready to rent.
         */
        private int vehicleWaitNum;
        /**
         * Vehicles rented out.
         */
        private int vehicleRentNum;
        /**
         * Vehicles out of order.
         */
        private int vehicleTroubleNum;

        public int getVehicleWaitApplyNum() {
            return vehicleWaitApplyNum;
        }

        public int getVehicleWaitNum() {
            return vehicleWaitNum;
        }

        public int getVehicleRentNum() {
            return vehicleRentNum;
        }

        public int getVehicleTroubleNum() {
            return vehicleTroubleNum;
        }
    }
}

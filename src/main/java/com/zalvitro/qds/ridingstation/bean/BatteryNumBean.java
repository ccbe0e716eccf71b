/*
 * Data holder whose fields mirror the JSON keys in the sample below: an envelope with an error
 * message, a result code, a success flag and a nested module of battery counts. It has only
 * getters and setters and no logic, so a field that is never set keeps its Java default.
 */
package com.zalvitro.qds.ridingstation.bean;

public class BatteryNumBean {

    /**
     * errorMessage : ?
     * module : {"batteryPreserveNum":0,"batteryRentNum":0,"batteryTroubleNum":0,"batteryWaitNum":2,"cabinetBatteryNum":2}
     * resultCode : 200
     * success : true
     */

    private String    errorMessage;
    /**
     * Stays null until set, so check it before reading any count.
     */
    private ModuleBean module;
    /**
     * The result code is a String, so compare it with "200"; comparing it with the number 200
     * fails to match.
     */
    private String    resultCode;
    /**
     * A primitive boolean, so a response without this key reads as false.
     */
    private boolean   success;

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

    /**
     * Five battery counts held as primitive ints; a key that is missing reads as 0, which looks
     * the same as a real count of zero.
     */
    public static class ModuleBean {
        /**
         * batteryPreserveNum : 0
         * batteryRentNum : 0
         * batteryTroubleNum : 0
         * batteryWaitNum : 2
         * cabinetBatteryNum : 2
         */

        private int batteryPreserveNum;
        private int batteryRentNum;
        private int batteryTroubleNum;
        private int batteryWaitNum;
        private int cabinetBatteryNum;

        public int getBatteryPreserveNum() {
            return batteryPreserveNum;
        }

        public void setBatteryPreserveNum(int batteryPreserveNum) {
            this.batteryPreserveNum = batteryPreserveNum;
        }

        public int getBatteryRentNum() {
            return batteryRentNum;
        }

        public void setBatteryRentNum(int batteryRentNum) {
            this.batteryRentNum = batteryRentNum;
        }

        public int getBatteryTroubleNum() {
            return batteryTroubleNum;
        }

        public void setBatteryTroubleNum(int batteryTroubleNum) {
            this.batteryTroubleNum = batteryTroubleNum;
        }

        public int getBatteryWaitNum() {
            return batteryWaitNum;
        }

        public void setBatteryWaitNum(int batteryWaitNum) {
            this.batteryWaitNum = batteryWaitNum;
        }

        public int getCabinetBatteryNum() {
            return cabinetBatteryNum;
        }

        public void setCabinetBatteryNum(int cabinetBatteryNum) {
            this.cabinetBatteryNum = cabinetBatteryNum;
        }
    }
}

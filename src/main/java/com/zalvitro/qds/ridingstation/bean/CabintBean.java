package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the cabinet bound to the site: box number, cabin count and state.
 */
public class CabintBean {

    /**
     * errorMessage : ?
     * module : {"cabinetBoxNo":"C0001","cabinCount":12,"state":"0"}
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
         * cabinetBoxNo : C0001
         * cabinCount : 12
         * state : 0
         */

        private String cabinetBoxNo;
        private int    cabinCount;
        /**
         * Text: "0" normal, "1" broken. The caller switches on the string.
         */
        private String state;

        public String getCabinetBoxNo() {
            return cabinetBoxNo;
        }

        public int getCabinCount() {
            return cabinCount;
        }

        public String getState() {
            return state;
        }
    }
}

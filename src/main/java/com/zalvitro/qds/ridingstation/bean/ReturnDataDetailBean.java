package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the lookup of one item to return by its code (judgeReturnOrder): who holds it.
 */
public class ReturnDataDetailBean {

    /**
     * errorMessage : ?
     * module : {"userId":5,"userMobile":"13800000000","codeNo":"B0315200301"}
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
         * userId : 5
         * userMobile : 13800000000
         * codeNo : B0315200301
         */

        /**
         * Sent back as userId by confirmReturn.
         */
        private int    userId;
        private String userMobile;
        /**
         * The battery code or the frame number, sent back as codeNo by confirmReturn.
         */
        private String codeNo;

        public int getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getCodeNo() {
            return codeNo;
        }
    }
}

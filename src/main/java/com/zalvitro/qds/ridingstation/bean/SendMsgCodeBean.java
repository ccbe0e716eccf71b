package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the SMS code response. The module is the code that was sent, as text.
 */
public class SendMsgCodeBean {

    /**
     * errorMessage : ?
     * module : 123456
     * resultCode : 200
     * success : true
     */

    private String  errorMessage;
    /**
     * Kept as text so a leading zero in the code survives.
     */
    private String  module;
    private String  resultCode;
    private boolean success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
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
}

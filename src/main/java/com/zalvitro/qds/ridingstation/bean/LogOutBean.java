package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the logout response. Only the success flag and the message are read.
 */
public class LogOutBean {

    /**
     * errorMessage : ?
     * module : null
     * resultCode : 200
     * success : true
     */

    private String  errorMessage;
    /**
     * Text or absent. Nothing reads it.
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

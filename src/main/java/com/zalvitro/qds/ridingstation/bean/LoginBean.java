package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the plain answer most posts get: login, bind, return, add, open door. The
 * module is text whose meaning depends on the call (the token after login, a message, a count).
 */
public class LoginBean {

    /**
     * errorMessage : ?
     * module : 2c9f1a6e0b7d4e8f
     * resultCode : 200
     * success : true
     */

    private String  errorMessage;
    /**
     * Text in every call that reads it. Null when the response carries no module.
     */
    private String  module;
    /**
     * A string, as the sample's "200" shows. Compare it as text, not as a number.
     */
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

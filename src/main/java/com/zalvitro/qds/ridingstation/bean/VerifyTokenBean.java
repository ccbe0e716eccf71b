package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the real-name verification ticket: the token handed to RPSDK and the ticket id.
 */
public class VerifyTokenBean {

    /**
     * errorMessage : ?
     * module : {"token":"7e0c5b1f","ticketId":"T20180623001"}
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
         * token : 7e0c5b1f
         * ticketId : T20180623001
         */

        private String token;
        private String ticketId;

        public String getToken() {
            return token;
        }

        public String getTicketId() {
            return ticketId;
        }
    }
}

package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the app version response, read at start to offer an update.
 */
public class DownLoadBean {

    /**
     * errorMessage : ?
     * module : {"versionCode":"2","isUpdate":0,"downloadUrl":"http://127.0.0.1/app.apk","description":"修复已知问题"}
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
         * versionCode : 2
         * isUpdate : 0
         * downloadUrl : http://127.0.0.1/app.apk
         * description : 修复已知问题
         */

        /**
         * Text that the caller parses as an int and compares with the installed versionCode.
         */
        private String versionCode;
        /**
         * 1 forces the update, 0 offers it.
         */
        private int    isUpdate;
        private String downloadUrl;
        private String description;

        public String getVersionCode() {
            return versionCode;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}

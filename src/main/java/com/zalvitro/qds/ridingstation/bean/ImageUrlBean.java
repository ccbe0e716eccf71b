package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the image upload response: where the server stored the file.
 */
public class ImageUrlBean {

    /**
     * errorMessage : ?
     * module : {"filePath":"http://127.0.0.1/upload/","fileName":"a1b2c3.jpg"}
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
         * filePath : http://127.0.0.1/upload/
         * fileName : a1b2c3.jpg
         */

        /**
         * Ends with a slash: callers put filePath and fileName together without a separator.
         */
        private String filePath;
        private String fileName;

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }
}

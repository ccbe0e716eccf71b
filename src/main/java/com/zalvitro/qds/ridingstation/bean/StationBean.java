package com.zalvitro.qds.ridingstation.bean;

/**
 * Gson model of the site info response: the site's names, its state and whether a cabinet is bound
 * and the keeper verified.
 */
public class StationBean {

    /**
     * errorMessage : ?
     * module : {"state":"3","siteName":"骑行驿站","siteNo":"S1001","invitationCode":"A8K2","boundState":0,"confirmState":1,"sitePeople":"张三","siteMobile":"13800000000"}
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

    /**
     * All texts are Strings, since they go straight into setText, where an int would be read as a
     * resource id.
     */
    public static class ModuleBean {
        /**
         * state : 3
         * siteName : 骑行驿站
         * siteNo : S1001
         * invitationCode : A8K2
         * boundState : 0
         * confirmState : 1
         * sitePeople : 张三
         * siteMobile : 13800000000
         */

        /**
         * A number as text, which callers parse: 1 open, 3 closed (both reach the main screen); other
         * values send the keeper to the create-site screen. Sent back as nowState by the open switch.
         */
        private String state;
        private String siteName;
        private String siteNo;
        private String invitationCode;
        /**
         * 0 when a cabinet is bound, 1 when none is.
         */
        private int    boundState;
        /**
         * 1 when the keeper is verified, 0 when not.
         */
        private int    confirmState;
        private String sitePeople;
        private String siteMobile;

        public String getState() {
            return state;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteNo() {
            return siteNo;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getBoundState() {
            return boundState;
        }

        public int getConfirmState() {
            return confirmState;
        }

        public String getSitePeople() {
            return sitePeople;
        }

        public String getSiteMobile() {
            return siteMobile;
        }
    }
}

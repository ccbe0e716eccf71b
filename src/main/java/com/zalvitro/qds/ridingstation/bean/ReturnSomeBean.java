package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

/**
 * Gson model of one page of return records (getReturnData v3.3), optionally filtered by mobile.
 */
public class ReturnSomeBean {

    /**
     * errorMessage : ?
     * module : [{"type":1,"name":"张三","mobile":"13800000000","returnThing":[{"thingName":"充电器","thingCount":"1"}],"noReturnThing":[{"thingName":"电池","thingCount":"1"}],"totalFine":"20","remark":"充电器未归还"}]
     * resultCode : 200
     * success : true
     */

    private String           errorMessage;
    /**
     * Null when the response carries no module; an empty page is an empty list.
     */
    private List<ModuleBean> module;
    private String           resultCode;
    private boolean          success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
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
     * One return record.
     */
    public static class ModuleBean {
        /**
         * type : 1
         * name : 张三
         * mobile : 13800000000
         * returnThing : [{"thingName":"充电器","thingCount":"1"}]
         * noReturnThing : [{"thingName":"电池","thingCount":"1"}]
         * totalFine : 20
         * remark : 充电器未归还
         */

        /**
         * 1 a battery order, 2 a vehicle order.
         */
        private int                   type;
        private String                name;
        private String                mobile;
        /**
         * Despite its name, the row lists these as the items not returned; both lists together are
         * the expected items. Both must be present (empty rather than absent): the row reads them
         * without a null check.
         */
        private List<ReturnThingBean> returnThing;
        private List<ReturnThingBean> noReturnThing;
        /**
         * Text holding a number, or empty when there is no fine.
         */
        private String                totalFine;
        private String                remark;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ReturnThingBean> getReturnThing() {
            return returnThing;
        }

        public List<ReturnThingBean> getNoReturnThing() {
            return noReturnThing;
        }

        public String getTotalFine() {
            return totalFine;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One kind of item in a return record, with its count.
     */
    public static class ReturnThingBean {
        /**
         * thingName : 电池
         * thingCount : 1
         */

        private String thingName;
        /**
         * A count as text; the row parses it, so it must be numeric.
         */
        private String thingCount;

        public String getThingName() {
            return thingName;
        }

        public String getThingCount() {
            return thingCount;
        }
    }
}
